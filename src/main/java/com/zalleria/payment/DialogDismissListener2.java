package com.zalleria.payment;

import android.content.DialogInterface;
import android.view.View;

import com.zalleria.config.PurchaseState;

/**
 * Refreshes the My Account greeting and hint after the account dialog closes.
 */
final class DialogDismissListener2 implements DialogInterface.OnDismissListener {

    DialogDismissListener2(AccountButtonClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A non-empty account id counts as logged in: the greeting is greeting + " " + accountName +
        // "!" and the hint is hidden. Otherwise it is greeting + "!" with the hint shown.
        if (!PurchaseState.getInstance().accountId.equals("")) {
            parent.account.titleView.setText(new StringBuilder().append(parent.account.texts.getGreeting())
                    .append(" ").append(PurchaseState.getInstance().accountName).append("!")
                    .toString());
            parent.account.messageView.setVisibility(View.GONE);
        } else {
            parent.account.titleView.setText(new StringBuilder().append(parent.account.texts.getGreeting())
                    .append("!").toString());
            parent.account.messageView.setVisibility(View.VISIBLE);
        }
    }

    private AccountButtonClickListener parent;
}

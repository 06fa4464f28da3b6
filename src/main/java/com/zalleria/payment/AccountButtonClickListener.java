/*
 * Opens the account dialog on a button tap after flagging the payment session as coming from the
 * account screen. DialogDismissListener2 refreshes the greeting when the dialog closes.
 */
package com.zalleria.payment;

import android.view.View;

import com.zalleria.payment2.AccountDialog;
import com.zalleria.config.PaymentSession;

final class AccountButtonClickListener implements View.OnClickListener {

    AccountButtonClickListener(ZalleRiaMyAccount account) {
        this.account = account;
    }

    @Override
    public final void onClick(View v) {
        PaymentSession.getInstance().setFromMyAccount(true);
        AccountDialog dialog = new AccountDialog(account);
        dialog.setOnDismissListener(new DialogDismissListener2(this));
        dialog.show();
    }

    ZalleRiaMyAccount account;
}

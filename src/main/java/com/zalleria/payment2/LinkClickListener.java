package com.zalleria.payment2;

import android.content.DialogInterface;
import android.view.View;

/**
 * The "bought before" link (110): the user logs in to the account first, then the purchase is
 * restored as the restore button does.
 */
final class LinkClickListener implements View.OnClickListener, DialogInterface.OnDismissListener {

    private PaymentDialog page;

    LinkClickListener(PaymentDialog page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        AccountDialog login = new AccountDialog(this.page.context);
        login.setOnDismissListener(this);
        login.show();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        new RestoreClickListener(this.page).onClick(null);
    }
}

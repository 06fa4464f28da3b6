package com.zalleria.payment2;

import android.app.Activity;
import android.content.DialogInterface;

import com.zalleria.dialogs.PaymentHelper;

/**
 * OK of the result dialog (showResultDialog): the message has been read, so the payment flow ends.
 */
final class ResultOkListener implements DialogInterface.OnClickListener {

    private PaymentDialog page;

    ResultOkListener(PaymentDialog page) {
        this.page = page;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PaymentHelper.finishAfterPayment((Activity) this.page.context, this.page);
    }
}

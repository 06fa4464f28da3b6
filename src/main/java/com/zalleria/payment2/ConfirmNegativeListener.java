package com.zalleria.payment2;

import android.content.DialogInterface;

/**
 * "Cancel" in the Alipay update prompt: only the prompt closes, and the payment page stays.
 */
final class ConfirmNegativeListener implements DialogInterface.OnClickListener {

    ConfirmNegativeListener(PaymentDialog page) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

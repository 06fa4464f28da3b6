package com.zalleria.payment2;

import android.app.Activity;
import android.view.View;

import com.zalleria.dialogs.PaymentHelper;

/**
 * The close icon (906) ends the payment flow, as the back key does.
 */
final class CloseClickListener implements View.OnClickListener {

    private PaymentDialog page;

    CloseClickListener(PaymentDialog page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        PaymentHelper.finishAfterPayment((Activity) this.page.context, this.page);
    }
}

package com.zalleria.payment2;

import android.view.View;

/**
 * Posted on uiHandler by PaypalThread when PayPal could not be set up: closes the progress dialog
 * and shows the method list again, so another method can be chosen.
 */
final class HidePaymentTask implements Runnable {

    private PaymentDialog page;

    HidePaymentTask(PaymentDialog page) {
        this.page = page;
    }

    @Override
    public final void run() {
        this.page.progressDialog.dismiss();
        this.page.paymentGallery.setVisibility(View.VISIBLE);
        this.page.detailLayout.setVisibility(View.GONE);
    }
}

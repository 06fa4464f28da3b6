package com.zalleria.payment2;

/**
 * Posted on uiHandler by PaypalThread once PayPal is set up: closes the progress dialog and puts
 * the PayPal checkout button in place of the confirm button.
 */
final class ShowPaymentTask implements Runnable {

    private PaymentDialog page;

    ShowPaymentTask(PaymentDialog page) {
        this.page = page;
    }

    @Override
    public final void run() {
        this.page.progressDialog.dismiss();
        this.page.showCheckoutButton();
    }
}

package com.zalleria.payment2;

import android.os.Looper;

import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;

/**
 * Sets PayPal up off the UI thread when PayPal is selected, then hands back to the UI thread:
 * showTask shows the checkout button, hideTask returns to the method list.
 */
final class PaypalThread extends Thread {

    private PaymentDialog page;

    PaypalThread(PaymentDialog page) {
        this.page = page;
        // Created and shown on the caller's (UI) thread; showTask or hideTask dismisses it.
        this.page.progressDialog = PaymentHelper.createProgressDialog(page.context);
        this.page.progressDialog.show();
    }

    @Override
    public final void run() {
        // A fresh thread has no Looper yet.
        Looper.prepare();
        try {
            this.page.initPaypal();
            this.page.uiHandler.post(this.page.showTask);
        } catch (Exception e) {
            Logger.log("Error in PayPal setup", e.getMessage());
            this.page.uiHandler.post(this.page.hideTask);
        }
    }
}

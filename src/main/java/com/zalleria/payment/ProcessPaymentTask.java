/*
 * Hands the selected payment, a response text and a purchase type to the helper on a worker thread
 * behind a progress dialog, then always ends the activity with result code 9.
 */
package com.zalleria.payment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.config.PaymentSession;

final class ProcessPaymentTask extends AsyncTask {

    private ProcessPaymentTask(ZalleRiaMainActivity activity) {
        this.activity = activity;
        progressDialog = PaymentHelper.createProgressDialog(activity);
    }

    ProcessPaymentTask(ZalleRiaMainActivity activity, byte dummy) {
        this(activity);
    }

    /**
     * Callers pass the response text first and the purchase type second. The method always returns
     * false, and onPostExecute ignores the value.
     */
    private Boolean processPaymentInBackground(String... params) {
        try {
            Looper.prepare();
        } catch (Exception ignored) {
        }

        String responseText = params[0];
        String purchaseType = params[1];
        PaymentSession store = PaymentSession.getInstance();
        paymentManager.processPayment(store.getSelectedPayment(), responseText, purchaseType);

        return false;
    }

    private ZalleRiaMainActivity activity;

    private ProgressDialog progressDialog;

    private DeviceHelper paymentManager;

    @Override
    protected final Object doInBackground(Object[] params) {
        return processPaymentInBackground((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        progressDialog.dismiss();
        // The outcome of processPayment does not change the result; code 9 is set either way.
        Intent intent = PaymentHelper.createResultIntent(activity);
        activity.setResult(9, intent);
        activity.finish();
    }

    @Override
    protected final void onPreExecute() {
        // Created on the UI thread before doInBackground, so the helper exists when the payment is
        // processed.
        paymentManager = new DeviceHelper(activity);
        progressDialog.show();
    }
}

/*
 * Sends an SMS carrying the first execute argument through the helper on a worker thread behind a
 * progress dialog. It then starts the user check and payment flow whatever the outcome.
 */
package com.zalleria.payment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Looper;

import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.PaymentHelper;

final class SendSmsTask extends AsyncTask {

    private SendSmsTask(ZalleRiaMainActivity activity) {
        this.activity = activity;
        progressDialog = PaymentHelper.createProgressDialog(activity);
    }

    SendSmsTask(ZalleRiaMainActivity activity, byte dummy) {
        this(activity);
    }

    /**
     * Looper.prepare can throw on a reused worker thread that already has a looper, so that
     * failure is ignored. The method always returns false.
     */
    private Boolean sendSmsInBackground(String... params) {
        try {
            Looper.prepare();
        } catch (Exception ignored) {
        }
        paymentManager = new DeviceHelper(activity);
        String internetPackagePass = params[0];
        paymentManager.sendSms(activity, internetPackagePass);
        return false;
    }

    private ZalleRiaMainActivity activity;

    private ProgressDialog progressDialog;

    private DeviceHelper paymentManager;

    @Override
    protected final Object doInBackground(Object[] params) {
        return sendSmsInBackground((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        progressDialog.dismiss();
        // The result is not read; checkUserAndPay follows every send.
        PaymentHelper.checkUserAndPay(activity, (Dialog) null);
    }

    @Override
    protected final void onPreExecute() {
        progressDialog.show();
    }
}

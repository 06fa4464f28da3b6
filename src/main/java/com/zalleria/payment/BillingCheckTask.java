/*
 * Checks on a worker thread whether billing is supported. If it is, the user check and payment
 * flow starts; if not, the activity ends with result code 9.
 */
package com.zalleria.payment;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.PaymentHelper;

final class BillingCheckTask extends AsyncTask {

    private BillingCheckTask(ZalleRiaMainActivity activity) {
        this.activity = activity;
    }

    BillingCheckTask(ZalleRiaMainActivity activity, byte dummy) {
        this(activity);
    }

    /**
     * Looper.prepare throws when this pooled worker thread already has a looper, as happens when
     * AsyncTask reuses the thread, so that failure is ignored.
     */
    private Boolean checkInBackground() {
        try {
            Looper.prepare();
        } catch (Exception ignored) {
        }

        return paymentManager.isBillingSupported(activity);
    }

    private DeviceHelper paymentManager;
    private ZalleRiaMainActivity activity;

    @Override
    protected final Object doInBackground(Object[] params) {
        return checkInBackground();
    }

    @Override
    protected final void onPostExecute(Object result) {
        Boolean supported = (Boolean) result;

        if (supported) {
            PaymentHelper.checkUserAndPay(activity, (Dialog) null);
        } else {
            Intent intent = PaymentHelper.createResultIntent(activity);
            activity.setResult(9, intent);
            activity.finish();
        }
    }

    @Override
    protected final void onPreExecute() {
        // Runs on the UI thread before doInBackground, so paymentManager is already set when
        // checkInBackground reads it.
        paymentManager = new DeviceHelper(activity);
    }
}

package com.zalleria.payment2;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import com.zalleria.config.AppConfig;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;

final class UpdateCheckTask extends AsyncTask<Object, Void, Boolean> {

    PaymentDialog host;
    private ProgressDialog progressDialog;

    private UpdateCheckTask(PaymentDialog paymentDialog) {
        this.host = paymentDialog;
        this.progressDialog = PaymentHelper.createProgressDialog(this.host.context);
    }

    UpdateCheckTask(PaymentDialog paymentDialog, byte b) {
        this(paymentDialog);
    }

    /**
     * Check for an Alipay update. Returns true when no update is needed.
     */
    private Boolean checkUpdate() {

        // On a reused pool thread that already has a Looper, prepare throws; that is logged and
        // ignored.
        try {
            Looper.prepare();
        } catch (Exception e) {Logger.log("Error in Alipay Update Check", e.getMessage());}

        JSONObject result;
        Boolean isDone;
        try {
            result = PaymentHelper.requestAlipayUpdateInfo(this.host.context);
            String updateUrl = "";

            if (result != null)
            {
                // Both keys must be present. getString coerces a JSON boolean to "true", and the
                // comparison ignores case, so "TRUE" also counts.
                if (result.has("updateUrl") && result.has("needUpdate")) {
                    if (result.getString("needUpdate").equalsIgnoreCase("true")) {
                        updateUrl = result.getString("updateUrl");
                    }
                }
            }

            // Empty here covers a null response, missing keys, and needUpdate not being true.
            if (updateUrl.equalsIgnoreCase("")) {
                return true;
            }

            // An update is needed; remember where to get it
            AppConfig.getInstance().updateUrl = updateUrl;
            isDone = false;
        } catch (Exception e) {
            // A failed request is treated like a needed update, so it also leads to the retry in
            // onPostExecute.
            isDone = false;
        }

        return isDone;
    }

    @Override // android.os.AsyncTask
    protected final Boolean doInBackground(Object... params) {
        return checkUpdate();
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Boolean isDone) {
        super.onPostExecute(isDone);
        this.progressDialog.dismiss();

        // Also false when an update is needed or the check failed.
        AppConfig.getInstance().updateChecked = isDone;

        // false schedules UpdateRetryRunnable on host.delayHandler after 500 ms; true ends the
        // check here.
        if (!isDone) {
            Handler hndl = this.host.delayHandler;
            Runnable retryRun = new UpdateRetryRunnable(this);
            hndl.postDelayed(retryRun, 500L);
        }
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.show();
    }
}

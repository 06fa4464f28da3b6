package com.zalleria.payment2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.payment.alipay.AlipayLauncher;

/**
 * Fetches an Alipay order string off the UI thread, then hands it to AlipayLauncher. The progress
 * dialog stays up for the whole request.
 */
final class AlipayTask extends AsyncTask<Context, Void, String> {
    private Context context;
    private DeviceHelper request;
    private PaymentDialog host;
    private ProgressDialog progressDialog;

    private AlipayTask(PaymentDialog paymentDialog) {
        this.host = paymentDialog;
        this.progressDialog = PaymentHelper.createProgressDialog(this.host.context);
    }

    /**
     * The byte argument is ignored; this only delegates.
     */
    AlipayTask(PaymentDialog paymentDialog, byte b) {
        this(paymentDialog);
    }

    @Override // android.os.AsyncTask
    protected final String doInBackground(Context... contexts) {
        // Pool threads are reused, and Looper.prepare throws if the thread already has a Looper.
        // The catch lets the request run anyway.
        try {
            Looper.prepare();
        } catch (Exception e) {
            Logger.log("Error in Alipay request", e.getMessage());
        }
        this.context = contexts[0];
        this.request = new DeviceHelper(this.context);
        return this.request.requestAlipay(this.context);
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(String result) {
        super.onPostExecute(result);
        this.progressDialog.dismiss();
        // Null means the request failed. request was set in doInBackground, so its error title and
        // message are available here.
        if (result == null) {
            this.host.dismiss();
            PaymentHelper.showErrorDialog(this.host.context, this.request.getErrorTitle(), this.request.getErrorMessage());
        } else {
            Logger.log("Result", result);
            // Without Alipay installed nothing more happens, and the payment dialog stays open.
            if (PaymentHelper.isAlipayInstalled(this.host.context)) {
                AlipayLauncher launcher = new AlipayLauncher();
                Logger.log("Tag", "Testing Alipay");
                Logger.log("Testing", result);
                // host.context must be an Activity or this cast throws.
                launcher.launch(result, this.host.handler, 1, (Activity) this.host.context);
            }
        }
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.show();
    }
}

package com.zalleria.payment2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;

/**
 * Verifies Zong in the background. On success it hands over to PaymentDialog.startPurchase; on
 * failure it shows the request's error.
 */
final class ZongCheckTask extends AsyncTask<Context, Void, Boolean> {
    private Context context;
    private DeviceHelper paymentRequest;
    private PaymentDialog host;
    private ProgressDialog progressDialog;

    private ZongCheckTask(PaymentDialog paymentDialog) {
        this.host = paymentDialog;
        this.progressDialog = PaymentHelper.createProgressDialog(this.host.context);
    }

    ZongCheckTask(PaymentDialog paymentDialog, byte b) {
        this(paymentDialog);
    }

    @Override // android.os.AsyncTask
    protected final Boolean doInBackground(Context... contexts) {
        try {
            // Throws on a pool thread that already has a Looper; logged and ignored.
            Looper.prepare();
        } catch (Exception e) {
            Logger.log("Error in getZong", e.getMessage());
        }
        this.context = contexts[0];
        this.paymentRequest = new DeviceHelper(this.context);
        return this.paymentRequest.verifyZong(this.context);
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Boolean verified) {
        super.onPostExecute(verified);
        this.progressDialog.dismiss();

        // paymentRequest is set in doInBackground, so its error text is ready here.
        if (!verified) {
            this.host.dismiss();
            PaymentHelper.showErrorDialog(this.host.context, this.paymentRequest.getErrorTitle(), this.paymentRequest.getErrorMessage());
        } else {
            this.host.startZongPayment();
        }
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.show();
    }
}

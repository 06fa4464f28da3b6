package com.zalleria.payment2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;

/**
 * Fetches Zong credit off the UI thread. Null shows the request's error; any other text goes to a
 * ResultDialog.
 */
final class ZongTask extends AsyncTask<Context, Void, String> {
    private Context context;
    private DeviceHelper request;
    private PaymentDialog host;
    private ProgressDialog progressDialog;

    private ZongTask(PaymentDialog paymentDialog) {
        this.host = paymentDialog;
        this.progressDialog = PaymentHelper.createProgressDialog(this.host.context);
    }

    ZongTask(PaymentDialog paymentDialog, byte b) {
        this(paymentDialog);
    }

    @Override // android.os.AsyncTask
    protected final String doInBackground(Context... contexts) {
        try {
            // Throws on a pool thread that already has a Looper; logged and ignored.
            Looper.prepare();
        } catch (Exception e) {
            Logger.log("Error in getZong", e.getMessage());
        }
        this.context = contexts[0];
        this.request = new DeviceHelper(this.context);
        return this.request.fetchZongCredit(this.context);
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(String result) {
        super.onPostExecute(result);
        this.progressDialog.dismiss();
        if (result == null) {
            this.host.dismiss();
            PaymentHelper.showErrorDialog(this.host.context, this.request.getErrorTitle(), this.request.getErrorMessage());
        } else {
            Logger.log("Result", result);
            // Uses the context handed to execute. The host is dismissed before the result dialog
            // is shown.
            ResultDialog resultDialog = new ResultDialog(this.context, result);
            this.host.dismiss();
            resultDialog.show();
        }
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.show();
    }
}

package com.zalleria.payment2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;

/**
 * Fetches operator credit in the background and shows the returned text in a ResultDialog.
 */
final class OperatorCreditTask extends AsyncTask<Context, Void, String> {
    private Context context;
    private DeviceHelper request;
    private PaymentDialog host;
    private ProgressDialog progressDialog;

    private OperatorCreditTask(PaymentDialog paymentDialog) {
        this.host = paymentDialog;
        this.progressDialog = PaymentHelper.createProgressDialog(this.host.context);
    }

    OperatorCreditTask(PaymentDialog paymentDialog, byte b) {
        this(paymentDialog);
    }

    @Override // android.os.AsyncTask
    protected final String doInBackground(Context... contexts) {
        // A reused pool thread may already have a Looper; the exception is only logged.
        try {
            Looper.prepare();
        } catch (Exception e) {
            Logger.log("Error in Looper", e.getMessage());
        }
        this.context = contexts[0];
        this.request = new DeviceHelper(this.context);
        return this.request.fetchOperatorCredit(this.context);
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(String result) {
        super.onPostExecute(result);
        this.progressDialog.dismiss();
        // An empty result shows nothing: only the progress dialog closes, and the payment dialog
        // stays open.
        if (!result.equalsIgnoreCase("")) {
            // Built on the context passed to execute, not host.context. The host is dismissed
            // before the result is shown.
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

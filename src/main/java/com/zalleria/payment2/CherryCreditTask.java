package com.zalleria.payment2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;

/**
 * Fetches Cherry Credit in the background. Null means failure and brings up an error dialog; any
 * other text is shown in a ResultDialog.
 */
final class CherryCreditTask extends AsyncTask<Context, Void, String> {
    private Context context;
    private DeviceHelper request;
    private PaymentDialog host;
    private ProgressDialog progressDialog;

    private CherryCreditTask(PaymentDialog paymentDialog) {
        this.host = paymentDialog;
        this.progressDialog = PaymentHelper.createProgressDialog(this.host.context);
    }

    CherryCreditTask(PaymentDialog paymentDialog, byte b) {
        this(paymentDialog);
    }

    @Override // android.os.AsyncTask
    protected final String doInBackground(Context... contexts) {

        try {
            // Throws on a pool thread that already has a Looper; logged and ignored.
            Looper.prepare();
        } catch (Exception e) {
            Logger.log("Error in getting Cherry Credit", e.getMessage());
        }
        this.context = contexts[0];
        this.request = new DeviceHelper(this.context);
        return this.request.fetchCherryCredit(this.context);
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(String result) {
        super.onPostExecute(result);
        this.progressDialog.dismiss();

        if (result == null) {
            // //// //
            // An error occurred
            //// //
            this.host.dismiss();
            // request is created in doInBackground, so it is set before this runs.
            PaymentHelper.showErrorDialog(this.host.context, this.request.getErrorTitle(), this.request.getErrorMessage());
        } else {
            //// //
            // Show the returned message
            //// //
            Logger.log("Result", result);
            ResultDialog resultDialog = new ResultDialog(this.context, result);
            // The payment dialog closes first, so the result dialog is the only one left open.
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

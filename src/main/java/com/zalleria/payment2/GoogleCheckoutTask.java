package com.zalleria.payment2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.zalleria.config.ConfigStore;
import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.payment.ZalleRiaMainActivity;

/**
 * Verifies Google Checkout in the background. When a Google PID is configured, it then starts
 * ZalleRiaMainActivity for the purchase.
 */
final class GoogleCheckoutTask extends AsyncTask<Context, Void, Boolean> {
    private Context context;
    private DeviceHelper request;
    private PaymentDialog host;
    private ProgressDialog progressDialog;

    private GoogleCheckoutTask(PaymentDialog paymentDialog) {
        this.host = paymentDialog;
        this.progressDialog = PaymentHelper.createProgressDialog(this.host.context);
    }

    GoogleCheckoutTask(PaymentDialog paymentDialog, byte b) {
        this(paymentDialog);
    }

    @Override // android.os.AsyncTask
    protected final Boolean doInBackground(Context... contexts) {
        try {
            // Throws on a pool thread that already has a Looper; logged and ignored.
            Looper.prepare();
        } catch (Exception e) {
            Logger.log("Error in getting Google Checkout", e.getMessage());
        }
        this.context = contexts[0];
        this.request = new DeviceHelper(this.context);
        return this.request.verifyGoogleCheckout(this.context);
    }

    @Override // android.os.AsyncTask
    protected final void onPostExecute(Boolean verified) {
        super.onPostExecute(verified);
        this.progressDialog.dismiss();

        if (!verified) {
            // //// //
            // An error occurred
            //// //
            this.host.dismiss();
            PaymentHelper.showErrorDialog(this.host.context, this.request.getErrorTitle(), this.request.getErrorMessage());
        } else if (!ConfigStore.getInstance().getGoogleProductId().equalsIgnoreCase("")) {
            // host.context must be an Activity, both for the cast and for startActivityForResult.
            final Activity activity = (Activity) this.host.context;
            Intent intent = new Intent(activity, ZalleRiaMainActivity.class);
            intent.putExtra("Task", "Task_Google_Purchase");
            this.host.dismiss();
            // Request code 5 identifies this launch when the result comes back to the activity's
            // onActivityResult.
            activity.startActivityForResult(intent, 5);
        } else {
            Log.e("<< ZalleRia >>", "The Google PID is empty. Please set the google pid in the ZalleRia website.");
        }
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.show();
    }
}

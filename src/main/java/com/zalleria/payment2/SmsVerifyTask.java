package com.zalleria.payment2;

import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Looper;
import android.telephony.SmsManager;

import java.util.Timer;

import com.zalleria.config.AppConfig;
import com.zalleria.config.ConfigStore;
import com.zalleria.config.PaymentSession;
import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;

/**
 * Checks the purchase, sends a verification SMS and waits for its delivery report;
 * OperatorConnectThread polls the status afterwards. Every path ends in host.cancel(), either here
 * or in the receiver, the timeout or the thread.
 */
final class SmsVerifyTask extends AsyncTask<Context, String, Boolean> {
    Context context;
    DeviceHelper paymentRequest;
    PaymentDialog host;
    ProgressDialog progressDialog;
    private int retryCount;
    /**
     * Holds the checkPurchase outcome; it does not record whether an SMS went out.
     */
    private boolean smsSent;

    private SmsVerifyTask(PaymentDialog paymentDialog) {
        this.host = paymentDialog;
        this.progressDialog = PaymentHelper.createProgressDialog(this.host.context);
        this.retryCount = 0;
    }

    SmsVerifyTask(final PaymentDialog paymentDialog, byte b) {
        this(paymentDialog);
    }

    /**
     * Send sms to check the purchase validation
     */
    private Boolean sendVerificationSms(Context[] contexts) {
        // The timer and thread are created up front so the receiver can cancel the one and start
        // the other.
        Timer timer = new Timer();
        Thread thread = new OperatorConnectThread(this);
        try {
            Looper.prepare();
        } catch (Exception e) {
        }
        this.context = contexts[0];
        this.paymentRequest = new DeviceHelper(this.context);
        //// //
        // Check whether this purchase can be made
        //// //
        this.smsSent = PaymentDialog.checkPurchase(this.paymentRequest, this.context);
        Logger.log("result", this.smsSent);
        Logger.log("asu", AppConfig.getInstance().asuLevel);

        String deviceModel = Build.MODEL;
        String manufactureName = Build.MANUFACTURER;
        //// ////
        // The app needs to send an sms for verification.
        //// ////
        if (this.smsSent && (AppConfig.getInstance().asuLevel > 3 || (deviceModel.equalsIgnoreCase("GT-I9100") && manufactureName.equalsIgnoreCase("samsung")))) {
            String[] strArr = new String[1];
            strArr[0] = "Sending SMS to Your Carrier";
            publishProgress(strArr);
            ConfigStore configStore = ConfigStore.getInstance();
            String smsNumber = configStore.getSmsNumber();
            String smsText = configStore.getSmsText();
            PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 0, new Intent("SMS_DELIVERED"), PendingIntent.FLAG_IMMUTABLE);
            //// //
            // Register intent for sms delivered notification
            //// //
            this.host.resultReceiver = new SmsStatusReceiver(this, timer, thread);
            this.context.registerReceiver(this.host.resultReceiver, new IntentFilter("SMS_DELIVERED"));
            SmsManager smsManager = SmsManager.getDefault();
            Logger.log("Signal Strength", 0);
            // There is no sent intent; only the delivery report broadcasts "SMS_DELIVERED".
            smsManager.sendTextMessage(smsNumber, null, smsText, null, broadcast);
            // If no delivery report arrives within 20 s, SmsTimeoutTask falls back. Any report
            // cancels this timer.
            timer.schedule(new SmsTimeoutTask(this), 20000L);
        } else { //// ////
            // No SMS is sent: the purchase check failed or the signal is too weak.
            //// ////
            this.progressDialog.dismiss();
            PaymentSession.getInstance().setOperatorCode(this.host.strings.getOperatorMethod());
            // The signal test passed, so checkPurchase must have failed: use the fallback URL.
            // Otherwise use the low-signal URL.
            if (AppConfig.getInstance().asuLevel > 3 || (deviceModel.equalsIgnoreCase("GT-I9100") && manufactureName.equalsIgnoreCase("samsung"))) {
                Logger.log("Signal Strength 1", 0);
                this.host.entryUrl = this.host.strings.getFallbackUrl();
            } else {
                Logger.log("Signal Strength 2", 0);
                this.host.entryUrl = this.host.strings.getLowSignalUrl();
            }
            PaymentDialog.ready = false;
            this.host.cancel();
        }

        // Always false. The outcome reaches the host through PaymentDialog.ready and entryUrl.
        return false;
    }

    // Lets the status thread update the progress message
    void showProgress(String... messages) {
        // publishProgress is protected in AsyncTask, so OperatorConnectThread can only reach it
        // through here.
        publishProgress(messages);
    }

    @Override // android.os.AsyncTask
    protected final Boolean doInBackground(Context... contexts) {
        return sendVerificationSms(contexts);
    }

    @Override // android.os.AsyncTask
    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.show();
    }

    @Override // android.os.AsyncTask
    protected final void onProgressUpdate(String... newValue) {
        String[] strArr = newValue;
        // Only the first message is shown.
        this.progressDialog.setMessage(strArr[0]);
    }
}

package com.zalleria.payment2;

import android.os.Looper;

import com.zalleria.config.PaymentSession;

/**
 * Started by SmsStatusReceiver after delivery. It polls PaymentDialog.checkStatus and reports the
 * result to the host.
 */
final class OperatorConnectThread extends Thread {
    private boolean result;
    private SmsVerifyTask owner;

    OperatorConnectThread(SmsVerifyTask smsVerifyTask) {
        this.owner = smsVerifyTask;
    }

    /**
     * Polls the purchase status up to five times, waiting out the rest of
     * 5, 10, 20 and 30 seconds between the attempts.
     */
    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {

        // A fresh thread has no Looper yet, so this prepare runs once and needs no catch.
        Looper.prepare();

        this.result = PaymentDialog.checkStatus(this.owner.paymentRequest, this.owner.context);
        long startTime = System.currentTimeMillis();
        // Measured right after startTime, so this is close to 0 and the first wait is about the
        // full 5 s.
        long timeElapsed = System.currentTimeMillis() - startTime;

        if (!this.result) {
            //// //
            // Wait out the rest of 5 seconds before checking again.
            //// //
            String[] strArr = new String[1];
            strArr[0] = "Connecting to your operator.";
            this.owner.showProgress(strArr);
            long holdTime = 5000 - timeElapsed;
            try {
                // Math.max keeps the sleep at 0 when a check outlasts its window; Thread.sleep
                // throws on negative values.
                Thread.sleep(Math.max(0L, holdTime));
            } catch (InterruptedException e) {}

            startTime = System.currentTimeMillis();
            this.result = PaymentDialog.checkStatus(this.owner.paymentRequest, this.owner.context);
            timeElapsed = System.currentTimeMillis() - startTime;
            if (!this.result) {
                //// //
                // Wait out the rest of 10 seconds before checking again.
                //// //
                strArr = new String[1];
                strArr[0] = "Still connecting to your operator.";
                this.owner.showProgress(strArr);
                // Subtracting the check's duration keeps the gaps between check starts at the
                // stated lengths. A check that took 1200 ms is followed by 8800 ms of sleep.
                holdTime = 10000 - timeElapsed;
                try {
                    Thread.sleep(Math.max(0L, holdTime));
                } catch (InterruptedException e) {}

                startTime = System.currentTimeMillis();
                this.result = PaymentDialog.checkStatus(this.owner.paymentRequest, this.owner.context);
                timeElapsed = System.currentTimeMillis() - startTime;
                if (!this.result) {
                    strArr = new String[1];
                    strArr[0] = "This is taking some time, still connecting to your operator.";
                    this.owner.showProgress(strArr);
                    holdTime = 20000 - timeElapsed;
                    try {
                        Thread.sleep(Math.max(0L, holdTime));
                    } catch (InterruptedException e) {}

                    startTime = System.currentTimeMillis();
                    this.result = PaymentDialog.checkStatus(this.owner.paymentRequest, this.owner.context);
                    timeElapsed = System.currentTimeMillis() - startTime;

                    if (!this.result) {
                        try {
                            Thread.sleep(Math.max(0L, 30000 - timeElapsed));
                        } catch (InterruptedException e) {}
                        this.result = PaymentDialog.checkStatus(this.owner.paymentRequest, this.owner.context);
                    }

                }
            }
        }
        // The thread was built without a Runnable, so this does nothing.
        super.run();
        this.owner.progressDialog.dismiss();
        PaymentSession.getInstance().setOperatorCode(this.owner.host.strings.getOperatorMethod());
        // true only when one of the up to five checks succeeded.
        PaymentDialog.ready = this.result;
        if (!this.result) {
            // On failure the host is sent to the fallback URL.
            this.owner.host.entryUrl = this.owner.host.strings.getFallbackUrl();
        }
        this.owner.host.cancel();
    }
}

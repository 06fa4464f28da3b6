package com.zalleria.payment2;

import java.util.TimerTask;

/**
 * Runs on the Timer thread 20 s after sending when no delivery report came. It unregisters the
 * receiver and falls back like a failed delivery.
 */
final class SmsTimeoutTask extends TimerTask {
    private SmsVerifyTask owner;

    SmsTimeoutTask(SmsVerifyTask smsVerifyTask) {
        this.owner = smsVerifyTask;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        this.owner.progressDialog.dismiss();
        this.owner.context.unregisterReceiver(this.owner.host.resultReceiver);
        PaymentDialog.ready = false;
        this.owner.host.entryUrl = this.owner.host.strings.getFallbackUrl();
        this.owner.host.cancel();
    }
}

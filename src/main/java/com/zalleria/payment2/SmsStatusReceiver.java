package com.zalleria.payment2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Timer;

import com.zalleria.dialogs.Logger;

final class SmsStatusReceiver extends BroadcastReceiver {
    private final Thread thread;
    private final Timer timer;
    private SmsVerifyTask owner;

    SmsStatusReceiver(SmsVerifyTask smsVerifyTask, Timer timer, Thread thread) {
        this.owner = smsVerifyTask;
        this.timer = timer;
        this.thread = thread;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Logger.log("Sms receive Status", getResultCode());

        // Any delivery report stops the 20 s timeout, so SmsTimeoutTask and this receiver do not
        // both finish the flow.
        this.timer.cancel();
        this.timer.purge();
        switch (getResultCode()) {
            // -1 is Activity.RESULT_OK: the SMS was delivered, so status polling begins.
            case -1:
                //// //
                // SMS delivered, start status thread
                //// //
                this.thread.start();

                this.owner.context.unregisterReceiver(this.owner.host.resultReceiver);
                return;
            // Any other code (0, cancelled, or a send error such as a generic failure or the
            // radio off) falls back to the fallback URL, the same way the timeout does.
            default:
                this.owner.progressDialog.dismiss();
                this.owner.context.unregisterReceiver(this.owner.host.resultReceiver);
                PaymentDialog.ready = false;
                this.owner.host.entryUrl = this.owner.host.strings.getFallbackUrl();
                this.owner.host.cancel();
                return;
        }
    }
}

package com.zalleria.payment2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * The payment page's handler. Message 1 is Alipay's return (AlipayLauncher): the purchase is then
 * completed with the server.
 */
final class DialogHandler extends Handler {

    private PaymentDialog page;

    DialogHandler(PaymentDialog page) {
        this.page = page;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            new AlipayPurchaseTask(this.page, (byte) 0).execute(new Context[]{this.page.context});
        }
    }
}

package com.zalleria.payment2;

import android.content.Context;

/**
 * Posted when Alipay is selected but not ready or not installed: checks whether Alipay needs to
 * be installed or updated, which offers the download (UpdateCheckTask).
 */
final class AlipayStartTask implements Runnable {

    private PaymentDialog page;

    AlipayStartTask(PaymentDialog page) {
        this.page = page;
    }

    @Override
    public final void run() {
        new UpdateCheckTask(this.page, (byte) 0).execute(new Context[]{this.page.context});
    }
}

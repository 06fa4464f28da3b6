package com.zalleria.payment;

import android.os.Looper;

final class LooperTask implements Runnable {
    private Services services = null;

    LooperTask(Services services2) {
        this.services = services2;
    }

    @Override
    public final void run() {
        Looper.prepare();
        this.services.validateApp();
        Looper.loop();
    }
}

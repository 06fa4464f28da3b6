package com.zalleria.payment2;

/**
 * Posted when virtual credit is selected with a VC login but no VC order to pay, or with VC
 * unavailable: the account is asked again to start the VC order, the same way as the VC login.
 */
final class VcStartTask implements Runnable {

    private PaymentDialog page;

    VcStartTask(PaymentDialog page) {
        this.page = page;
    }

    @Override
    public final void run() {
        new VcLoginTask(this.page).run();
    }
}

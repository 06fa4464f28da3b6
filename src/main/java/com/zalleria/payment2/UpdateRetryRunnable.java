package com.zalleria.payment2;

/**
 * Special runnable to update retry
 *
 */
final class UpdateRetryRunnable implements Runnable {

    private UpdateCheckTask task;

    UpdateRetryRunnable(UpdateCheckTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Runs on delayHandler 500 ms after a check returned false.
        this.task.host.showConfirmDialog(this.task.host.context);
    }
}

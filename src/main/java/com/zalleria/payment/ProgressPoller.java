package com.zalleria.payment;

import com.zalleria.dialogs.PurchaseItem;

/**
 * Shows the latest download's progress in its notification every 200 ms while it runs; the
 * notification still opens that download's progress screen.
 */
final class ProgressPoller implements Runnable {

    private final Services services;

    ProgressPoller(Services services) {
        this.services = services;
    }

    @Override
    public final void run() {
        PurchaseItem download = (PurchaseItem) services.downloads.get(services.downloadId);
        services.downloadNotification.setLatestEventInfo(services.getApplicationContext(),
                "Downloading " + download.getName(), download.getProgress() + "%",
                services.downloadNotification.contentIntent);
        services.notificationManager.notify(download.getDownloadId(), services.downloadNotification);
        if (download.running && download.getProgress() < 100) {
            services.handler.postDelayed(this, 200);
        }
    }
}

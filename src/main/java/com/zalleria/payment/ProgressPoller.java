package com.zalleria.payment;

import android.app.PendingIntent;
import android.content.Intent;

import com.zalleria.dialogs.PurchaseItem;

/**
 * Shows the latest download's progress in its notification every 200 ms while it runs.
 */
final class ProgressPoller implements Runnable {

    private final Services services;

    ProgressPoller(Services services) {
        this.services = services;
    }

    @Override
    public final void run() {
        PurchaseItem download = (PurchaseItem) services.downloads.get(services.downloadId);
        PendingIntent contentIntent = PendingIntent.getActivity(services.getApplicationContext(), 0,
                new Intent(services, ZalleRiaDownloadProgress.class), PendingIntent.FLAG_IMMUTABLE);
        services.downloadNotification.setLatestEventInfo(services.getApplicationContext(),
                "Downloading " + download.getName(), download.getProgress() + "%", contentIntent);
        services.notificationManager.notify(download.getDownloadId(), services.downloadNotification);
        if (download.running && download.getProgress() < 100) {
            services.handler.postDelayed(this, 200);
        }
    }
}

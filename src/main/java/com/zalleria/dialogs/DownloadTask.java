package com.zalleria.dialogs;

/**
 * The download that the Services command "Download_APK" starts.
 */
public class DownloadTask extends PurchaseItem {

    public DownloadTask(String url, String name, int downloadId) {
        super(url, name, downloadId);
    }
}

package com.zalleria.dialogs;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * An APK download of More Apps, saved as download/&lt;name&gt; on external storage; the thread's
 * name is the file's. Progress is in percent: 100 when done; a failed or cancelled download stops
 * running below it.
 */
public class PurchaseItem extends Thread {

    public volatile boolean running = true;
    private final String url;
    private final int downloadId;
    private volatile int progress;
    private volatile int downloaded;
    private volatile int total;
    private long timeStarted = System.currentTimeMillis();

    public PurchaseItem(String url, String name, int downloadId) {
        super(name);
        this.url = url;
        this.downloadId = downloadId;
    }

    @Override
    public void run() {
        File file = getFile();
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                total = connection.getContentLength();
                try (InputStream in = connection.getInputStream();
                        FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int read; running && (read = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, read);
                        downloaded += read;
                        progress = total > 0 ? (int) (downloaded * 99L / total) : 0;
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (running) {
                progress = 100;
                return;
            }
        } catch (Exception e) {
            Logger.log("Error in download", e.getMessage());
        }
        running = false;
        file.delete();
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return getName();
    }

    /** Where the download is written: the download folder of external storage. */
    public File getFile() {
        return new File(new File(Environment.getExternalStorageDirectory(), "download"), getName());
    }

    public int getProgress() {
        return progress;
    }

    public void setDownloadPercentage(int percentage) {
        this.progress = percentage;
    }

    public int getDownloaded() {
        return downloaded;
    }

    public int getTotal() {
        return total;
    }

    /** The id of its notification. */
    public int getDownloadId() {
        return downloadId;
    }

    public Date getTimeStarted() {
        return new Date(timeStarted);
    }

    public void setTimeStarted(long timeStarted) {
        this.timeStarted = timeStarted;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}

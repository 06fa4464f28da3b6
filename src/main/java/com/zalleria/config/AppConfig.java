package com.zalleria.config;

import java.util.ArrayList;

/**
 * The app's SDK settings, mostly from the billing server's answer (DeviceHelper.downloadProducts),
 * and the state that the SDK's screens share.
 */
public final class AppConfig {

    private static final AppConfig instance = new AppConfig();

    /** The credentials the game gave ZalleRiaAPI. */
    public String appId = "";
    public String secret = "";

    /** The two characters after "--" in the package's stored value (the self-checks). */
    public String paymentFilter = "";
    /** The APK of the app's new version. */
    public String downloadUrl = "";
    /** Joined to the product and device in an activation token. */
    public String signSuffix = "";
    public String googlePublicKey = "";
    public boolean marketReady;
    public boolean alipayReady;
    public boolean alipayUpdateRequired;
    public String appName = "";
    public boolean adsEnabled;
    /** The APK downloads of More Apps (DownloadTask), by download id. */
    public ArrayList downloads;
    /** The signal strength, 0 to 31 (PhoneStateListener's asu). */
    public int asuLevel;
    /** Where the newer Alipay is downloaded. */
    public String updateUrl = "";
    public boolean updateChecked;

    public static AppConfig getInstance() {
        return instance;
    }
}

package com.zalleria.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zalleria.payment.ZalleRiaUserSetting;
import com.zalleria.payment2.AccountDialog;

/**
 * The actions of the settings list (ZalleRiaUserSetting): login, the account's pages on the
 * billing server, and the PIN reset (ResetTask).
 */
public final class SettingsManager {

    private static final SettingsManager instance = new SettingsManager();

    public Context context;
    public Activity settings;

    public static SettingsManager getInstance() {
        return instance;
    }

    /** After the login the list shows the account's state. */
    public static void showLogin(final Activity activity) {
        AccountDialog login = new AccountDialog(activity);
        login.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                ((ZalleRiaUserSetting) activity).setupList();
            }
        });
        login.show();
    }

    private static void openPage(Activity activity, String page) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DeviceHelper.pageUrl(page))));
    }

    public static void showPurchaseHistory(Activity activity) {
        openPage(activity, "purchase_history");
    }

    public static void showContactUs(Activity activity) {
        openPage(activity, "contact");
    }

    public static void sendPhoneRequest(Activity activity) {
        openPage(activity, "phone_request");
    }
}

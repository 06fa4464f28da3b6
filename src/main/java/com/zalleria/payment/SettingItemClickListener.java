/*
 * Routes taps on the settings list by position. Row 0 shows the login when logged out or the
 * settings dialog when logged in. Rows 1 to 4 open purchase history, contact, a phone request and
 * a reset confirmation, but only while the user session is logged in.
 */
package com.zalleria.payment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.SettingsManager;
import com.zalleria.payment2.SettingsDialog;
import com.zalleria.state.UserSession;

final class SettingItemClickListener implements AdapterView.OnItemClickListener {

    SettingItemClickListener(ZalleRiaUserSetting settings) {
        this.settings = settings;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position,
            long rowId) {
        Logger.log("Position", position);
        // The login flag is read once per tap, so rows 1 to 4 do nothing while logged out.
        final boolean loggedIn = UserSession.getInstance().loggedIn;

        if (position == 0) {
            if (!loggedIn) {
                SettingsManager manager = SettingsManager.getInstance();
                // On a logged-out tap of row 0, both context and settings are set on the shared
                // manager before showLogin.
                manager.context = settings;
                manager.settings = settings;
                SettingsManager.showLogin(settings);
            } else {
                SettingsManager.getInstance().settings = settings;
                new SettingsDialog(settings).show();
            }
        } else if (loggedIn && position == 1) {
            SettingsManager.getInstance();
            SettingsManager.showPurchaseHistory(this.settings);
        } else if (loggedIn && position == 2) {
            SettingsManager.getInstance();
            SettingsManager.showContactUs(this.settings);
        } else if (loggedIn && position == 3) {
            SettingsManager.getInstance();
            SettingsManager.sendPhoneRequest(this.settings);
        } else if (loggedIn && position == 4) {
            // ask for confirmation before the reset
            SettingDialogClickListener listener = new SettingDialogClickListener(this);
            // The same listener handles Yes and No; only the positive button triggers the reset.
            new AlertDialog.Builder(settings).setMessage(
                    ZalleRiaUserSetting.texts.getResetConfirmMessage()).setPositiveButton(ZalleRiaUserSetting.texts.getYesLabel(),
                            listener).setNegativeButton(ZalleRiaUserSetting.texts.getNoLabel(), listener).show();
        }
    }

    ZalleRiaUserSetting settings;
}

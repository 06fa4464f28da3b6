/*
 * Saves user settings through the helper on a worker thread behind a titled progress dialog.
 * Afterwards it calls setupList on the settings screen on the UI thread.
 */
package com.zalleria.payment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Looper;

import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.state.UserSession;

final class SaveSettingsTask extends AsyncTask {

    private SaveSettingsTask(ZalleRiaUserSetting settings) {
        super();
        this.settings = settings;
        UserSession.getInstance();
        progressDialog = PaymentHelper.createTitledProgressDialog(settings, ZalleRiaUserSetting.texts.getProgressTitle(),
                ZalleRiaUserSetting.texts.getSavingMessage());
    }

    SaveSettingsTask(ZalleRiaUserSetting settings, byte dummy) {
        this(settings);
    }

    /**
     * If the reused worker thread already has a looper, prepare throws and that failure is
     * ignored. Unlike several other tasks, this one creates its helper on the worker thread rather
     * than in onPreExecute.
     */
    private Void saveSettingsInBackground() {
        try {
            Looper.prepare();
        } catch (Exception e) {
            // do nothing
        }
        paymentManager = new DeviceHelper(settings);
        paymentManager.saveSettings(settings);
        return null;
    }

    private ProgressDialog progressDialog;

    private DeviceHelper paymentManager;
    private ZalleRiaUserSetting settings;

    @Override
    protected final Object doInBackground(Object[] params) {
        return saveSettingsInBackground();
    }

    @Override
    protected final void onPostExecute(Object result) {
        Void voidValue = (Void) result;
        progressDialog.dismiss();
        super.onPostExecute(voidValue);
        // setupList runs on the UI thread after the dialog is dismissed.
        this.settings.setupList();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        progressDialog.show();
    }
}

/*
 * Fetches the account page URL on a worker thread behind a progress dialog. It then loads the URL
 * into the account web view only if the stored environment is SANDBOX or the package check passes;
 * otherwise it throws SecurityException on the UI thread.
 */
package com.zalleria.payment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Looper;

import com.zalleria.data.ProductDatabase;
import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.config.Environment2;

final class LoadAccountUrlTask extends AsyncTask {

    private LoadAccountUrlTask(ZalleRiaMyAccount account) {
        this.account = account;
        // The dialog is built here, shown in onPreExecute and dismissed in onPostExecute before
        // the environment check.
        progressDialog = PaymentHelper.createTitledProgressDialog(account, account.texts.getProgressTitle(),
                account.texts.getAccountLoadingMessage());
    }

    LoadAccountUrlTask(ZalleRiaMyAccount account, byte dummy) {
        this(account);
    }

    private String loadUrlInBackground() {
        try {
            // A failure here, such as a looper already present on the reused worker thread, is
            // only logged.
            Looper.prepare();
        } catch (Exception e) {
            Logger.log("Error in Looper", e.getMessage());
        }
        DeviceHelper helper = new DeviceHelper(account);
        return helper.getAccountUrl(account);
    }
    private ProgressDialog progressDialog;
    private ZalleRiaMyAccount account;

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadUrlInBackground();
    }

    @Override
    protected final void onPostExecute(Object result) {
        String url = (String) result;
        progressDialog.dismiss();

        new ProductDatabase();
        // The environment string is trimmed and compared ignoring case, so " sandbox " still
        // matches SANDBOX.
        String databaseEnv = ProductDatabase.getEnvironment(account).trim();
        boolean validSignature = ZalleRiaMyAccount.isPackageValid(account);


        if (databaseEnv.equalsIgnoreCase(Environment2.SANDBOX.name())
                || validSignature) {
            account.webView.loadUrl(url);
        } else {
            // signature failed
            throw new SecurityException();
        }

    }

    @Override
    protected final void onPreExecute() {
        progressDialog.show();
    }
}

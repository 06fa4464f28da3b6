package com.zalleria.dialogs;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.Html;

import com.zalleria.layout.LocaleResolver;
import com.zalleria.strings.LocalizedStrings;

/**
 * Resets the user's PIN: the billing server mails a new one, and the address it went to is shown.
 */
public final class ResetTask extends AsyncTask<Context, Void, String> {

    private final SettingsManager manager;
    private final ProgressDialog progressDialog;
    private DeviceHelper helper;

    public ResetTask(SettingsManager manager, byte unused) {
        this.manager = manager;
        this.progressDialog = PaymentHelper.createProgressDialog(manager.context);
    }

    @Override
    protected void onPreExecute() {
        progressDialog.show();
    }

    @Override
    protected String doInBackground(Context... contexts) {
        try {
            Looper.prepare();
        } catch (Exception e) {
        }
        helper = new DeviceHelper(contexts[0]);
        return helper.resetPin(contexts[0]);
    }

    @Override
    protected void onPostExecute(String email) {
        progressDialog.dismiss();
        Context context = manager.context;
        LocalizedStrings strings = LocaleResolver.resolve(context.getResources().getConfiguration().locale);
        new AlertDialog.Builder(context)
                .setMessage(email == null ? helper.getErrorMessage()
                        : Html.fromHtml(strings.newPinSentMessage().replace("EMAIL", email)).toString())
                .setPositiveButton(strings.getOkLabel(), null).show();
    }
}

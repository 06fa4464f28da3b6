package com.zalleria.payment2;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleria.data.ProductDatabase;
import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.layout.LocaleResolver;
import com.zalleria.strings.LocalizedStrings;

import java.util.ArrayList;

/**
 * The account login, opened from My Account and from the payment page. The account field starts
 * with the device's first Google account. The server checks the login; on success the dialog
 * closes, otherwise it shows the server's message and stays open. Cancel closes it.
 */
public class AccountDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private EditText accountField;
    private EditText passwordField;
    private TextView errorText;
    private Button loginButton;

    public AccountDialog(Context context) {
        super(context);
        this.context = context;
        final LocalizedStrings strings = LocaleResolver.resolve(context.getResources().getConfiguration().locale);
        setTitle(strings.getMessage());

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(10, 10, 10, 10);

        this.accountField = new EditText(context);
        this.accountField.setSingleLine(true);
        this.accountField.setHint(strings.gmailAccountLabel());
        this.accountField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        final ArrayList accounts = ProductDatabase.getGmailAccounts(context);
        if (accounts != null && accounts.size() > 0) {
            this.accountField.setText((String) accounts.get(0));
        }

        this.passwordField = new EditText(context);
        this.passwordField.setSingleLine(true);
        this.passwordField.setHint(strings.gmailPasswordLabel());
        this.passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        this.errorText = new TextView(context);
        this.errorText.setTextColor(Color.RED);
        this.errorText.setVisibility(View.GONE);

        LinearLayout buttonLayout = new LinearLayout(context);
        this.loginButton = new Button(context);
        this.loginButton.setText(strings.loginButtonText());
        this.loginButton.setOnClickListener(this);
        Button cancelButton = new Button(context);
        cancelButton.setText(strings.getCancelText());
        cancelButton.setOnClickListener(new CancelListener());
        buttonLayout.addView(this.loginButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttonLayout.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        layout.addView(this.accountField);
        layout.addView(this.passwordField);
        layout.addView(this.errorText);
        layout.addView(buttonLayout);
        setContentView(layout);
    }

    /**
     * Login is pressed.
     */
    @Override
    public final void onClick(View view) {
        this.loginButton.setEnabled(false);
        this.errorText.setVisibility(View.GONE);
        new LoginTask().execute(this.accountField.getText().toString().trim(), this.passwordField.getText().toString());
    }

    private final class CancelListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            dismiss();
        }
    }

    /**
     * Asks the server with the account and password, behind a progress dialog.
     */
    private final class LoginTask extends AsyncTask<String, Void, Boolean> {
        private DeviceHelper helper;
        private ProgressDialog progressDialog = PaymentHelper.createProgressDialog(context);

        @Override
        protected final void onPreExecute() {
            this.progressDialog.show();
        }

        @Override
        protected final Boolean doInBackground(String... credentials) {
            // Throws on a pool thread that already has a Looper; ignored.
            try {
                Looper.prepare();
            } catch (Exception e) {
            }
            this.helper = new DeviceHelper(context);
            return this.helper.login(context, credentials[0], credentials[1]);
        }

        @Override
        protected final void onPostExecute(Boolean loggedIn) {
            this.progressDialog.dismiss();
            if (loggedIn) {
                dismiss();
            } else {
                errorText.setText(this.helper.getErrorMessage());
                errorText.setVisibility(View.VISIBLE);
                loginButton.setEnabled(true);
            }
        }
    }
}

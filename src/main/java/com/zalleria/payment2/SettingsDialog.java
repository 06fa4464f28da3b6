package com.zalleria.payment2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zalleria.layout.LocaleResolver;
import com.zalleria.payment.ZalleRiaUserSetting;
import com.zalleria.config.PurchaseState;
import com.zalleria.state.UserSession;
import com.zalleria.strings.LocalizedStrings;

/**
 * The account row of the settings list when logged in: shows the account. OK closes it; the
 * logged-out status button logs the account out, and the list shows it logged out again.
 */
public class SettingsDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private Context context;

    public SettingsDialog(Context context) {
        super(context);
        this.context = context;
        final LocalizedStrings strings = LocaleResolver.resolve(context.getResources().getConfiguration().locale);
        setTitle(strings.getAccountTitle());
        setMessage(strings.getGreeting() + " " + PurchaseState.getInstance().accountName + "!");
        setButton(BUTTON_POSITIVE, strings.getOkLabel(), this);
        setButton(BUTTON_NEGATIVE, strings.getNotLoggedInStatus(), this);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_NEGATIVE) {
            UserSession.getInstance().loggedIn = false;
            PurchaseState.getInstance().accountId = "";
            PurchaseState.getInstance().accountName = "";
            ((ZalleRiaUserSetting) this.context).setupList();
        }
    }
}

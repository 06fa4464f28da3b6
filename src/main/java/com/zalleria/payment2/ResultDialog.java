package com.zalleria.payment2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.layout.LocaleResolver;

/**
 * Shows the text the server returned for a credit payment (Cherry Credits, operator credit, Zong)
 * after the payment page has closed. It cannot be cancelled; its OK ends the payment flow.
 */
final class ResultDialog extends AlertDialog implements DialogInterface.OnClickListener {

    private Context context;

    ResultDialog(Context context, String message) {
        super(context);
        this.context = context;
        setMessage(message);
        setCancelable(false);
        setButton(BUTTON_POSITIVE, LocaleResolver.resolve(context.getResources().getConfiguration().locale)
                .getOkLabel(), this);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PaymentHelper.finishAfterPayment((Activity) this.context, this);
    }
}

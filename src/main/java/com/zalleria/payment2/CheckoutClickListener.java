package com.zalleria.payment2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.paypal.android.MEP.PayPalActivity;

/**
 * The PayPal checkout button: starts PayPal with request code 4, whose result
 * ZalleRiaMainActivity.onActivityResult handles, and closes the payment page.
 */
final class CheckoutClickListener implements View.OnClickListener {

    private PaymentDialog page;

    CheckoutClickListener(PaymentDialog page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        final Activity activity = (Activity) this.page.context;
        activity.startActivityForResult(new Intent(activity, PayPalActivity.class), 4);
        this.page.dismiss();
    }
}

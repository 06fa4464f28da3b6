package com.paypal.android.MEP;

import android.content.Context;
import android.widget.Button;

/**
 * Stand-in for the PayPal library's checkout button (PayPal MEP).
 */
public class a_2 extends Button {

    public a_2(Context context) {
        super(context);
        setText("Pay with PayPal");
    }
}

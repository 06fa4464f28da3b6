package com.paypal.android.MEP;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the PayPal library's checkout screen (PayPal MEP), which can't be had here. Its
 * buyer never pays: it ends at once as cancelled (result 0), with no pay key.
 */
public class PayPalActivity extends Activity {

    /** The prefixes of the broadcasts that drive the checkout screen. */
    public static String i = "com.paypal.android.PRIMARY";
    public static String j = "com.paypal.android.INDEXED_";
    public static String k = "com.paypal.android.SECONDARY";
    public static String h_2 = "com.paypal.android.PUSH_DIALOG_";

    private static PayPalActivity running;

    /** The checkout screen on show, or null. */
    public static PayPalActivity a() {
        return running;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        running = this;
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        running = null;
        super.onDestroy();
    }
}

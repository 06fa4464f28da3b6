package com.paypal.android.MEP;

import android.content.Context;

/**
 * Stand-in for the PayPal library's main object (PayPal MEP), which can't be had here: it makes
 * the checkout button. No payment goes through it, so nothing reads the settings the SDK gives it.
 */
public class e {

    private static e instance;

    private final Context context;
    private final h payment = new h();

    private e(Context context) {
        this.context = context;
    }

    /** The library, or null before it is set up. */
    public static e a() {
        return instance;
    }

    /** Sets the library up for the app. */
    public static e a(Context context, String appId, int environment) {
        instance = new e(context);
        return instance;
    }

    /** The language of PayPal's screens, such as "en_US". */
    public void a(String language) {
    }

    /** Who pays the fees. */
    public void a(int feesPayer) {
    }

    public void b(boolean shippingEnabled) {
    }

    public void c(boolean dynamicAmounts) {
    }

    /** The checkout button. */
    public a_2 a(Context context, int style, int textType) {
        return new a_2(context);
    }

    /** The screen's scale. */
    public float C() {
        return context.getResources().getDisplayMetrics().density;
    }

    /** The kind of the payment: 0 simple, 2 chained, 3 preapproval. */
    public int B() {
        return 0;
    }

    /** Whether the payment is personal. */
    public boolean D() {
        return false;
    }

    /** The payment under way. */
    public h d() {
        return payment;
    }

    /** The preapproval's merchant. */
    public m e() {
        return payment.g();
    }
}

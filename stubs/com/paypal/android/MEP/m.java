package com.paypal.android.MEP;

/**
 * Stand-in for a receiver of a PayPal payment (PayPal MEP).
 */
public class m {

    /** The receiver's PayPal address; the stand-in's receiver has none. */
    public String a() {
        return "";
    }

    /** The receiver's merchant name; none. */
    public String h() {
        return "";
    }
}

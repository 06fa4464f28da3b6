package com.paypal.android.MEP;

/**
 * Stand-in for a receiver of a PayPal payment (PayPal MEP).
 */
public class m {

    private String recipient = "";
    private String merchantName = "";

    /** The receiver's PayPal address. */
    public String a() {
        return recipient;
    }

    /** The receiver's merchant name. */
    public String h() {
        return merchantName;
    }
}

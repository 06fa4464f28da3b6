package com.paypal.android.MEP;

import java.util.ArrayList;

/**
 * Stand-in for the PayPal library's payment (PayPal MEP): its receivers and merchant name.
 */
public class h {

    private final ArrayList<m> receivers = new ArrayList<m>();

    public h() {
        receivers.add(new m());
    }

    /** The receivers. */
    public ArrayList b() {
        return receivers;
    }

    /** The primary receiver. */
    public m g() {
        return receivers.get(0);
    }

    /** The merchant's name; none. */
    public String k() {
        return "";
    }
}

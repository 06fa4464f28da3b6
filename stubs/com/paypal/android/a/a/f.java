package com.paypal.android.a.a;

import java.util.Hashtable;

/**
 * Stand-in for the PayPal library's image table (PayPal MEP): an image's name to the two numbers
 * of its entry in com.paypal.android.a.f. It holds no images.
 */
public class f {

    public static Hashtable a = new Hashtable();
    public static Hashtable b = new Hashtable();
}

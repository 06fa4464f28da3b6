package com.paypal.android.a;

/**
 * Stand-in for the PayPal library's image store (PayPal MEP). It holds no images: every image
 * is empty.
 */
public class f {

    public static byte[] a(int id, int variant) {
        return new byte[0];
    }
}

package com.paypal.android.a;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the PayPal library's texts and amount formats (PayPal MEP), in English.
 */
public class g {

    private static final Map<String, String> texts = new HashMap<String, String>();

    static {
        texts.put("ANDROID_send_to", "Send to");
    }

    /** The text for a key; the key itself when there is none. */
    public static String a(String key) {
        String text = texts.get(key);
        return text == null ? key : text;
    }

    /** An amount in a currency, such as "$1.50". */
    public static String a(BigDecimal amount, String currencyCode) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(currencyCode));
        return format.format(amount);
    }
}

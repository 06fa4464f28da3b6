package com.zalleria.billing;

import com.zalleria.strings.LocalizedStrings;

/**
 * The payment methods. The billing server names them by these constants; the payment page shows
 * them by their label in the user's language.
 */
public enum PaymentMethod {
    GOOGLE_MARKET, ALIPAY, VC, PAYPAL, ZONG, MACROKIOSK, MOL, CHERRY_CREDITS, AMAZON;

    public String label(LocalizedStrings strings) {
        switch (this) {
            case GOOGLE_MARKET: return strings.getMethodMarket();
            case ALIPAY: return strings.getMethodAlipay();
            case VC: return strings.getMethodVc();
            case PAYPAL: return strings.getMethodPaypal();
            case ZONG: return strings.getMethodZong();
            case MACROKIOSK: return strings.getMethodMacrokiosk();
            case MOL: return strings.getMethodMol();
            case CHERRY_CREDITS: return strings.getMethodCherry();
            default: return strings.getMethodAmazon();
        }
    }
}

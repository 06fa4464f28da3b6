package com.android.vending.billing;

/**
 * Stand-in for Android Market's in-app billing service, which can't be had here. It bills
 * in-app, and its buyer never pays: every purchase request is answered as cancelled by the user.
 * Codes are Market's: 0 OK, 1 user cancelled.
 */
public final class MarketBillingService {

    public static int checkBillingSupported(String packageName) {
        return 0;
    }

    public static int requestPurchase(String packageName, String productId, String developerPayload) {
        return 1;
    }
}

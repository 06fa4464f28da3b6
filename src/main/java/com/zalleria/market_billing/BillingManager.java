package com.zalleria.market_billing;

/**
 * Hands Android Market's answers to the registered observer, on its handler. Answers that come
 * while none is registered are dropped.
 */
public final class BillingManager {

    private static MarketBillingObserver observer;

    public static synchronized void registerObserver(MarketBillingObserver billingObserver) {
        observer = billingObserver;
    }

    public static synchronized void unregisterObserver() {
        observer = null;
    }

    static synchronized void billingSupportChecked(final boolean supported) {
        final MarketBillingObserver target = observer;
        if (target != null) {
            target.handler.post(new Runnable() {
                public void run() {
                    target.onBillingSupportChecked(supported);
                }
            });
        }
    }

    static synchronized void purchaseResponse(final PurchaseInfo purchaseInfo, final ResponseCode code) {
        final MarketBillingObserver target = observer;
        if (target != null) {
            target.handler.post(new Runnable() {
                public void run() {
                    target.onRequestPurchaseResponse(purchaseInfo, code);
                }
            });
        }
    }
}

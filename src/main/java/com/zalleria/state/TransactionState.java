package com.zalleria.state;

/**
 * Whether Android Market is still being checked (market_billing.BillingService); a purchase
 * waits for it.
 */
public final class TransactionState {

    private static final TransactionState instance = new TransactionState();

    public volatile boolean loading;

    public static TransactionState getInstance() {
        return instance;
    }
}

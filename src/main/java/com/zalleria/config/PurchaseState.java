package com.zalleria.config;

/**
 * The user's account with the billing server and its virtual credit (VC): who is logged in and
 * the VC order under way.
 */
public final class PurchaseState {

    private static final PurchaseState instance = new PurchaseState();

    public String accountId = "";
    public String accountName = "";
    /** The VC login's key; "" when not logged in to VC. */
    public String purchaseKey = "";
    public String pendingOrderId = "";
    public String balanceAmount = "";
    public String orderId = "";
    public String token = "";

    public static PurchaseState getInstance() {
        return instance;
    }
}

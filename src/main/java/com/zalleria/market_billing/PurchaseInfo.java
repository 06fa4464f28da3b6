package com.zalleria.market_billing;

/**
 * The purchase request that Android Market answered.
 */
public final class PurchaseInfo {

    public final String purchaseProductId;

    PurchaseInfo(String purchaseProductId) {
        this.purchaseProductId = purchaseProductId;
    }
}

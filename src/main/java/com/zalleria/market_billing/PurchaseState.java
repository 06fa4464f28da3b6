package com.zalleria.market_billing;

/**
 * The state of an Android Market purchase, in the order of Market's numbers 0 to 2.
 */
public enum PurchaseState {
    PURCHASED, CANCELED, REFUNDED
}

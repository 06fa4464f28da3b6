package com.zalleria.billing;

/**
 * A product's price in one payment method, shown as prefix + price + suffix (for example
 * "US$ 0.99" or "100 credits").
 */
public final class ProductInfo {

    public double price;
    public String prefix = "";
    public String suffix = "";
}

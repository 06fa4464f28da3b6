package jg.platform.iphone.payment;

/**
 * A product of the store's catalogue, as ProductsRequest hands them out; the game only holds them.
 */
public class Product {
}

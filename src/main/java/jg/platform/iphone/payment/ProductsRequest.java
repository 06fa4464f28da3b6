/*
 * Product request stub: creation and getProducts return null, start does nothing, and both status
 * checks return false.
 */
package jg.platform.iphone.payment;

public class ProductsRequest {

    private ProductsRequest() {
    }

    public static ProductsRequest createProductsRequest(String[] products) {
        return null;
    }

    public void start() {
    }

    public boolean isDone() {
        return false;
    }

    public boolean didSucceed() {
        return false;
    }

    public Product[] getProducts() {
        return null;
    }
}

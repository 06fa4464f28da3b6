/*
 * Payment stub that cannot be instantiated; its factory returns null.
 */
package jg.platform.iphone.payment;

public class Payment {

    private Payment() {
    }

    public static Payment createPaymentWithProduct(Product product, int buyCount) {
        return null;
    }
}

/*
 * Empty interface with no methods, accepted by PaymentManager.setPaymentListener.
 */
package jg.platform.iphone.payment;

public interface PaymentListener {
}

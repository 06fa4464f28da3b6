/*
 * In-app payment stub whose queries and requests all return false and whose restore call does
 * nothing, so payments always appear unavailable.
 */
package jg.platform.iphone.payment;

public class PaymentManager {

    private PaymentManager() {
    }

    public static boolean isSupported() {
        return false;
    }
    
    public static boolean canMakePayments() {
        return false;
    }

    public static boolean setPaymentListener(final PaymentListener listener) {
        return false;
    }

    public static boolean addPayment(final Payment payment) {
        return false;
    }

    public static void restoreCompletedTransactions() {
    }
}

package brilezo;

/**
 * A failed payment of an order.
 */
public interface ErrorInfo {

    String getErrorCode();

    String getFbErrorCode();

    String getOrderId();

    boolean isCodeZero();

    boolean isCodeOne();
}

package brilezo;

/**
 * A successful payment that bought credits with an order.
 */
public interface SuccessResultInfo extends SuccessInfo {

    String getOrderId();

    String getCredits();
}

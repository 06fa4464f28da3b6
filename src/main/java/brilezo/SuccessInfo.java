package brilezo;

/**
 * The details of a successful payment.
 */
public interface SuccessInfo {

    String getTitle();

    String getSms();

    String getHelp();

    String getDescription();

    String getCharge();

    boolean isMMT();

    boolean isMMO();

    boolean isOneClick();

    boolean isPartial();

    int getNbMMT();

    float getBilledAmount();

    float getPriceAmount();

    float getOutPayPref();

    float getOutPayUSD();
}

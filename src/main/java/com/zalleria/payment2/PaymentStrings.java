package com.zalleria.payment2;

/**
 * The texts the payment page needs from its language. LocalizedStrings extends this, so a page's
 * strings serve here.
 */
public abstract class PaymentStrings {

    /**
     * Shown when Buy is pressed before the terms box is ticked.
     */
    public abstract String agreementRequiredMessage();
}

package com.zalleria.payment2;

/**
 * The texts the payment page needs from its language. LocalizedStrings implements this, so a
 * page's strings serve here.
 */
public interface PaymentStrings {

    /**
     * Shown when Buy is pressed before the terms box is ticked.
     */
    String agreementRequiredMessage();
}

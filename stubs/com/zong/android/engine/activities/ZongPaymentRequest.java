package com.zong.android.engine.activities;

import java.io.Serializable;

/**
 * Stand-in for Zong's payment request (Zong mobile payments), which can't be had here: what the
 * SDK asks Zong's payment screen (ZongUI) to charge. The stand-in's screen charges nothing, so
 * nothing reads what the request is given.
 */
public class ZongPaymentRequest implements Serializable {

    public void setSimulationMode(boolean simulationMode) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void setCountry(String country) {
    }

    public void setAppName(String appName) {
    }

    public void setCustomerKey(String customerKey) {
    }

    public void setLang(String lang) {
    }

    public void setTransactionRef(String transactionRef) {
    }

    public void setPhoneNumber(String phoneNumber) {
    }

    public void setMno(String mno) {
    }

    public void setCurrency(String currency) {
    }

    public void setUrl(String url) {
    }

    /** A price point: key, amount, quantity, label, description. */
    public void addPricePoint(String key, float amount, int quantity, String label, String description) {
    }
}

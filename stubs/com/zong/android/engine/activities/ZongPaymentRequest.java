package com.zong.android.engine.activities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for Zong's payment request (Zong mobile payments), which can't be had here: what the
 * SDK asks Zong's payment screen (ZongUI) to charge.
 */
public class ZongPaymentRequest implements Serializable {

    private boolean simulationMode;
    private boolean debugMode;
    private String country = "";
    private String appName = "";
    private String customerKey = "";
    private String lang = "";
    private String transactionRef = "";
    private String phoneNumber = "";
    private String mno = "";
    private String currency = "";
    private String url = "";
    /** Each price point: key, amount, quantity, label, description. */
    private final ArrayList<Object[]> pricePoints = new ArrayList<Object[]>();

    public void setSimulationMode(boolean simulationMode) {
        this.simulationMode = simulationMode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCustomerKey(String customerKey) {
        this.customerKey = customerKey;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setTransactionRef(String transactionRef) {
        this.transactionRef = transactionRef;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setMno(String mno) {
        this.mno = mno;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addPricePoint(String key, float amount, int quantity, String label, String description) {
        pricePoints.add(new Object[] {key, amount, quantity, label, description});
    }
}

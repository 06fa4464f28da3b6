package com.zalleria.config;

import android.app.Activity;
import android.content.Context;

/**
 * The purchase under way: the activity running it, the payment method chosen and its state.
 */
public final class PaymentSession {

    private static final PaymentSession instance = new PaymentSession();

    private Activity activity;
    private String title = "";
    /** "new_version_available" asks the purchase activity to offer the app's update. */
    private String status = "";
    private String selectedMethod = "";
    private boolean confirmed;
    private String operatorCode = "";
    private String paymentUrl = "";
    private boolean fromMyAccount;

    public static PaymentSession getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSelectedMethod(String method) {
        this.selectedMethod = method;
    }

    public String getSelectedPayment() {
        return selectedMethod;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public void setFromMyAccount(boolean fromMyAccount) {
        this.fromMyAccount = fromMyAccount;
    }
}

package com.zalleria.market_billing;

import android.content.Context;

import com.android.vending.billing.MarketBillingService;
import com.zalleria.state.TransactionState;

/**
 * The SDK's link to Android Market's in-app billing: checks that Market bills in-app, then sends
 * purchase requests. Market's answers go to the observer through BillingManager.
 */
public final class BillingService {

    private Context context;

    /**
     * Checks billing support; TransactionState.loading is set while the check runs.
     */
    public void attach(Context context) {
        this.context = context;
        TransactionState.getInstance().loading = true;
        try {
            BillingManager.billingSupportChecked(
                    MarketBillingService.checkBillingSupported(context.getPackageName()) == 0);
        } finally {
            TransactionState.getInstance().loading = false;
        }
    }

    /**
     * Returns false, sending nothing, when not attached or without the app's public key.
     */
    public boolean requestPurchase(String productId, String developerPayload) {
        if (context == null || PublicKeyStore.getKey() == null) {
            return false;
        }
        int code = MarketBillingService.requestPurchase(context.getPackageName(), productId, developerPayload);
        BillingManager.purchaseResponse(new PurchaseInfo(productId), ResponseCode.fromCode(code));
        return true;
    }

    public void unbind() {
        context = null;
    }
}

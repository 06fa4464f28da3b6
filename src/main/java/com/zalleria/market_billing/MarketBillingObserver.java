package com.zalleria.market_billing;

import android.app.Activity;
import android.os.Handler;

/**
 * Receives Android Market's answers on the handler's thread (BillingManager passes them on).
 */
public abstract class MarketBillingObserver {

    final Handler handler;

    public MarketBillingObserver(Activity activity, Handler handler) {
        this.handler = handler;
    }

    public abstract void onBillingSupportChecked(boolean supported);

    public abstract void onRequestPurchaseResponse(PurchaseInfo purchaseInfo, ResponseCode code);

    public abstract void onPurchaseStateChanged(PurchaseState purchaseState, String productId,
            int quantity, long purchaseTime);
}

/*
 * Turns market billing callbacks into an activity result for ZalleRiaMainActivity. Each callback
 * builds a result intent through PaymentHelper, adds product and purchase details, sets a result
 * code and usually finishes the activity. A purchased state instead schedules the activity's
 * pollTask on the shared handler, and every purchase state is stored in ConfigStore.
 */
package com.zalleria.payment;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.market_billing.MarketBillingObserver;
import com.zalleria.market_billing.PurchaseInfo;
import com.zalleria.market_billing.PurchaseState;
import com.zalleria.market_billing.ResponseCode;
import com.zalleria.config.ConfigStore;

final class BillingObserver extends MarketBillingObserver {

    public BillingObserver(ZalleRiaMainActivity activity, Handler handler) {
        super(activity, handler);
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * RESULT_OK sets code 10 but leaves the activity open. User cancel sets 11 and finishes. Every
     * other listed response sets 9 and finishes.
     */
    @Override
    public final void onRequestPurchaseResponse(PurchaseInfo purchaseInfo,
            ResponseCode code) {
        Logger.log("<< ZalleRia >>", "Starting On Request Purchase Response....");
        Log.i("<< ZalleRia >>", "Response from Android Market");
        Log.i("Android Market Item Id", purchaseInfo.purchaseProductId);
        Log.i("Android Market Response Code: " + code.ordinal(), code.name());
        // The response code is passed as its enum position rather than its name.
        Intent intent = PaymentHelper.createResultIntent(this.activity);
        intent.putExtra("productid", purchaseInfo.purchaseProductId);
        intent.putExtra("purchasetype", "Pay by Google Market");
        intent.putExtra("responseCode", code.ordinal());

        switch (code) {
        case RESULT_OK:
            this.activity.setResult(10, intent);
            break;
        case RESULT_USER_CANCELED:
            activity.setResult(11, intent);
            this.activity.finish();
            break;
        case RESULT_SERVICE_UNAVAILABLE:
            activity.setResult(9, intent);
            this.activity.finish();
            break;
        case RESULT_BILLING_UNAVAILABLE:
            activity.setResult(9, intent);
            this.activity.finish();
            break;
        case RESULT_ITEM_UNAVAILABLE:
            activity.setResult(9, intent);
            this.activity.finish();
            break;
        case RESULT_DEVELOPER_ERROR:
            activity.setResult(9, intent);
            this.activity.finish();
            break;
        case RESULT_ERROR:
            activity.setResult(9, intent);
            this.activity.finish();
            break;
        }
        Logger.log("<< ZalleRia >>", "Finishing On Request Purchase Response....");
    }

    @Override
    public final void onPurchaseStateChanged(PurchaseState purchaseState,
            String signedData, int quantity, long timeLong) {
        Logger.log("<< ZalleRia >>", "Starting On Purchase State Change....");
        Logger.log("Google Purchase state", purchaseState.name());
        Logger.log("Google Pid", signedData);
        Logger.log("purchase Time", timeLong + " ");
        Logger.log("quantity purchased", quantity + " ");
        Logger.log("Developer payload", quantity + " ");

        Intent intent = PaymentHelper.createResultIntent(this.activity);
        // The productid extra here carries signedData.
        intent.putExtra("productid", signedData);
        intent.putExtra("purchasetype", "Pay by Google Market");
        intent.putExtra("purchaseState", purchaseState.ordinal());

        ConfigStore cfgStore = ConfigStore.getInstance();
        // The ordinal is stored before the switch, so it is recorded for every state, including
        // those that end the activity.
        cfgStore.setPurchaseState(purchaseState.ordinal());
        switch (purchaseState) {

      // A purchase keeps the activity open and runs pollTask after 500 ms on the handler passed to
      // the constructor.
      case PURCHASED:
              this.handler.postDelayed(this.activity.pollTask, 500);
          break;
        // CANCELED has no break, so it sets result 11 and falls through to REFUNDED's finish.
        // REFUNDED on its own finishes without setting a result.
        case CANCELED:
            this.activity.setResult(11, intent);
        case REFUNDED:
            this.activity.finish();
        }

        Logger.log("<< ZalleRia >>", "Finishing On Purchase State Changed....");

    }

    @Override
    public final void onBillingSupportChecked(boolean supported) {
        if (supported) {
            Logger.log("<< ZalleRia >>", "Google Market supported");
        } else {
            Logger.log("<< ZalleRia >>", "Google Market is not supported");
            Intent intent = PaymentHelper.createResultIntent(this.activity);
            intent.putExtra("ProductID", ConfigStore.getInstance().getProductId());
            intent.putExtra("ProductType", 11);
            activity.setResult(11, intent);
            activity.finish();
        }

    }

    private Handler handler;
    
    private ZalleRiaMainActivity activity;
}

package com.zalleria.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalleria.config.AppConfig;
import com.zalleria.config.ConfigStore;
import com.zalleria.data.ProductDatabase;
import com.zalleria.payment.ZalleRiaMainActivity;

/**
 * The SDK for the game. A purchase runs in ZalleRiaMainActivity, started for a result: 10 with
 * the product in the extra "ProductID" when bought, 11 when cancelled, 9 when it failed. A bought
 * product stays purchased until the game has given its goods and calls finishConsumable.
 */
public class ZalleRiaAPI {

    /** The request code of a purchase; any result comes back with it. */
    public static final int PURCHASE_REQUEST = 1;

    private static ZalleRiaAPI instance;

    public static synchronized ZalleRiaAPI getAPIInstance(Activity activity, String appId, String secret) {
        AppConfig.getInstance().appId = appId;
        AppConfig.getInstance().secret = secret;
        new CommonUtils().createProductsTable(activity);
        if (instance == null) {
            instance = new ZalleRiaAPI();
        }
        return instance;
    }

    /**
     * The token a bought product's row holds: SHA-256 of the product, the device and the app's
     * signing suffix.
     */
    public static String activationToken(Context context, String productId) {
        ProductDatabase database = new ProductDatabase();
        return ProductDatabase.sha256Hex(productId + database.getDeviceId(context) + AppConfig.getInstance().signSuffix);
    }

    public boolean isProductPurchased(Activity activity, String productId) {
        return new ProductDatabase().getActivationCode(activity, productId).equals(activationToken(activity, productId));
    }

    public void purchaseProduct(Activity activity, String productId) {
        ConfigStore.getInstance().setProductId(productId);
        Intent intent = new Intent(activity, ZalleRiaMainActivity.class);
        intent.putExtra("Task", "Task_Purchase");
        activity.startActivityForResult(intent, PURCHASE_REQUEST);
    }

    /** The game has given the product's goods: it may be bought again. */
    public void finishConsumable(Activity activity, String productId) {
        new ProductDatabase().updateActivationCode("", productId, activity);
    }
}

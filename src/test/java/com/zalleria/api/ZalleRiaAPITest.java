package com.zalleria.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.zalleria.config.ConfigStore;
import com.zalleria.data.ProductDatabase;
import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.payment.ZalleRiaMainActivity;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import services.BillingServer;

@RunWith(RobolectricTestRunner.class)
public class ZalleRiaAPITest {

    /** The credit pack that the tests' billing server sells. */
    public static final String PACK = "1039413";

    private BillingServer server;
    private Activity game;
    private ZalleRiaAPI api;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        api = ZalleRiaAPI.getAPIInstance(game, "YOUR_ZALLERIA_APP_ID", "YOUR_ZALLERIA_SECRET");
    }

    /** A billing server on a free port that sells PACK, with the SDK pointed at it. */
    public static BillingServer startServer() throws IOException {
        BillingServer server = new BillingServer(0);
        server.addProduct(PACK, "100 credits", "CONSUMABLE", 1);
        System.setProperty("zalleria.server.url", server.url());
        return server;
    }

    /** Starts the purchase activity and runs its tasks until the APK self-check refuses. */
    public static SecurityException refusedAtSelfCheck(ActivityController<ZalleRiaMainActivity> purchase) throws InterruptedException {
        try {
            purchase.setup();
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (SecurityException e) {
            return e;
        }
        return null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void purchaseStartsTheSdkAndEndsAtTheSelfCheck() throws Exception {
        assertFalse(api.isProductPurchased(game, PACK));
        api.purchaseProduct(game, PACK);
        Intent started = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(ZalleRiaMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Task_Purchase", started.getStringExtra("Task"));

        // MarketValidationTask fetches the products from the server, then this build's package
        // fails the APK self-check outside the sandbox.
        ActivityController<ZalleRiaMainActivity> purchase = Robolectric.buildActivity(ZalleRiaMainActivity.class, started);
        SecurityException refused = refusedAtSelfCheck(purchase);
        assertEquals("onPostExecute", refused.getStackTrace()[0].getMethodName());
        assertTrue(new ProductDatabase().hasProducts(game));
        assertNotEquals(10, shadowOf(purchase.get()).getResultCode());
    }

    @Test
    public void storedValuesAreEncodedAndFinishConsumableEndsThePurchase() {
        new DeviceHelper(game).downloadProducts(game);
        SQLiteDatabase database = game.openOrCreateDatabase("PlaymoData", 0, null);
        Cursor row = database.rawQuery("SELECT APP1 FROM Products", null);
        row.moveToFirst();
        assertNotEquals(PACK, row.getString(0));
        row.close();
        database.close();
        assertEquals(PACK, ((ConfigStore) new ProductDatabase().getProductList(game).get(0)).getId());

        ConfigStore.getInstance().setProductId(PACK);
        ConfigStore.getInstance().setActivationToken(ZalleRiaAPI.activationToken(game, PACK));
        ConfigStore.getInstance().save(game);
        assertTrue(api.isProductPurchased(game, PACK));
        api.finishConsumable(game, PACK);
        assertFalse(api.isProductPurchased(game, PACK));
    }
}

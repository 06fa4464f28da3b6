import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zalleria.api.ZalleRiaAPITest;
import com.zalleria.payment.ZalleRiaMainActivity;

import midp.MidpTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import services.BillingServer;

/** A credit pack bought from the game's credit store runs the payment SDK. */
@RunWith(MidpTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class PurchaseTest {

    @Test
    public void purchaseEndsAtTheSelfCheckAndTheGameKeepsWaiting() throws Exception {
        BillingServer server = ZalleRiaAPITest.startServer();
        try {
            Game game = StoreTest.dead(PlayTest.mainMenu(), 0, 0);
            NinjaCanvas c = game.canvas();
            game.tap(252, 69).until(29, 1000).run(1000).tap(60, 100);
            assertEquals(2, c.inApp.prodState);

            // The SDK's activity fetches the products, then this build's APK fails its self-check
            // outside the sandbox: MarketValidationTask throws before any result is set.
            ShadowActivity.IntentForResult started = shadowOf(game.activity).getNextStartedActivityForResult();
            ActivityController<ZalleRiaMainActivity> sdk = Robolectric.buildActivity(ZalleRiaMainActivity.class, started.intent);
            SecurityException refused = ZalleRiaAPITest.refusedAtSelfCheck(sdk);
            assertEquals("onPostExecute", refused.getStackTrace()[0].getMethodName());
            assertFalse(sdk.get().isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(sdk.get()).getResultCode());

            // Handed back, RESULT_CANCELED is none of 10, 11 or 9: the game stays on its black
            // waiting screen, with no Back.
            shadowOf(game.activity).receiveResult(started.intent, shadowOf(sdk.get()).getResultCode(), shadowOf(sdk.get()).getResultIntent());
            game.run(1000).tap(110, 25);
            assertEquals(29, c.gameState);
            assertEquals(2, c.inApp.prodState);
            assertTrue(c.totalCredit == 0);
        } finally {
            server.stop();
        }
    }
}

package com.zalleria.payment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;

import com.zalleria.api.ZalleRiaAPITest;
import com.zalleria.config.ConfigStore;
import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.payment.ZalleRiaMainActivity;
import com.zalleria.payment.alipay.AlipayLauncher;
import com.zalleria.state.ActivityState;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;

import services.BillingServer;

/**
 * Each payment method, tried from the payment page behind the APK self-check: the page is opened
 * as MarketValidationTask opens it past the check, on the purchase activity, and every payment
 * ends unpaid with the billing server's stand-in.
 */
@RunWith(midp.MidpTestRunner.class)
public class PaymentDialogTest {

    private static final String PACK = ZalleRiaAPITest.PACK;

    private BillingServer server;
    private ActivityController<ZalleRiaMainActivity> controller;
    private ZalleRiaMainActivity activity;
    private PaymentDialog page;

    @Before
    public void setUp() throws Exception {
        // The page's statics start as in a new process.
        ActivityState.savedIndex = -1;
        DeviceHelper.screenState = "";
        server = ZalleRiaAPITest.startServer();
        open();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A purchase activity past the self-check, with the payment page open on its product. */
    private void open() {
        controller = Robolectric.buildActivity(ZalleRiaMainActivity.class).setup();
        activity = controller.get();
        new DeviceHelper(activity).downloadProducts(activity);
        ConfigStore.getInstance().setProductId(PACK);
        ConfigStore.getInstance().loadProduct(activity, PACK);
        PaymentHelper.showPaymentDialog(activity, null);
        idle();
        page = (PaymentDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the SDK's tasks run on their threads until done. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    /** Taps the method's tile, through the "more" tile when the gallery lacks it, and agrees to the terms. */
    private void choose(String method) {
        if (!page.paymentList.contains(method)) {
            tap(page.paymentList.size());
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(page.availableList.indexOf(method));
        }
        tap(page.paymentList.indexOf(method));
        assertEquals(View.VISIBLE, page.detailLayout.getVisibility());
        ((CheckBox) page.findViewById(401)).setChecked(true);
    }

    private void tap(int tile) {
        page.paymentGallery.setSelection(tile);
        page.paymentGallery.performItemClick(null, tile, tile);
        idle();
    }

    private void buy() throws Exception {
        page.findViewById(203).performClick();
        waitFor(() -> !page.isShowing());
    }

    /** OK of the dialog that ends the purchase. */
    private void ok() throws Exception {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Runs the screen the purchase activity started for a result and hands its result back. */
    private void returnFromStarted(Class<? extends Activity> screen, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        Activity shown = Robolectric.buildActivity(screen, started.intent).setup().get();
        assertTrue(shown.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        idle();
    }

    private void assertEnded(int resultCode) {
        assertTrue(activity.isFinishing());
        assertEquals(resultCode, shadowOf(activity).getResultCode());
        assertEquals(PACK, shadowOf(activity).getResultIntent().getStringExtra("ProductID"));
    }

    @Test
    public void galleryShowsTheMethodsAndPayPalIsCancelled() throws Exception {
        assertEquals(Arrays.asList("PayPal", "My Phone Bill", "Phone Bill"), page.paymentList);
        assertEquals(4, page.paymentGallery.getCount());
        assertEquals(View.GONE, page.detailLayout.getVisibility());

        // MOLPoints shows its price, but no purchase follows its Buy.
        choose(page.strings.getMethodMol());
        assertEquals("US$ 1.00", page.totalText.getText().toString().trim());
        page.findViewById(203).performClick();
        assertTrue(page.isShowing());

        choose(page.strings.getMethodPaypal());
        assertEquals("US$ 1.00", page.totalText.getText().toString().trim());
        waitFor(() -> page.contentLayout.getChildAt(0) == page.checkoutView);
        page.checkoutView.performClick();
        returnFromStarted(com.paypal.android.MEP.PayPalActivity.class, 4);
        assertEnded(11);
    }

    @Test
    public void cherryCreditsAndVirtualCreditFailUnpaid() throws Exception {
        for (String method : new String[] {page.strings.getMethodCherry(), page.strings.getMethodVc()}) {
            choose(method);
            buy();
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("The payment was not made."));
            ok();
            assertEnded(9);
            open();
        }
    }

    @Test
    public void zongEndsFailedWhenItsScreenIsCancelled() throws Exception {
        choose(page.strings.getMethodZong());
        buy();
        returnFromStarted(com.zong.android.engine.ui.ZongUI.class, 3);
        assertEnded(9);
    }

    @Test
    public void googleMarketPurchaseIsCancelledInTheNestedActivity() throws Exception {
        choose(page.strings.getMethodMarket());
        buy();
        returnFromStarted(ZalleRiaMainActivity.class, 5);
        assertEnded(11);
    }

    @Test
    public void smsNotDeliveredOpensTheFallbackPageAndFails() throws Exception {
        // The phone's signal, as the activity's listener hears it.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getListener().onSignalStrengthChanged(12);
        choose(page.strings.getMethodMacrokiosk());
        page.findViewById(203).performClick();
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        waitFor(() -> sms.getLastSentTextMessageParams() != null);
        assertEquals("55501", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("BUY " + PACK, sms.getLastSentTextMessageParams().getText());

        sms.getLastSentTextMessageParams().getDeliveryIntent().send(activity, SmsManager.RESULT_ERROR_GENERIC_FAILURE, null);
        waitFor(activity::isFinishing);
        assertEnded(9);
        Intent fallback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, fallback.getAction());
        assertTrue(fallback.getDataString().startsWith(server.url() + "sms_fallback"));
    }

    @Test
    public void alipayOffersItsDownloadThenItsOrderFailsUnpaid() throws Exception {
        // Without the Alipay app, choosing Alipay checks for it and offers its download.
        choose(page.strings.getMethodAlipay());
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.strings.getConfirmTitle().equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        });
        ok();
        assertEquals(server.url() + "alipay.apk", shadowOf(activity).getNextStartedActivity().getDataString());

        // With the app installed, Buy hands the server's order to it; back from it, the server
        // finds the order unpaid.
        ComponentName alipay = new ComponentName(AlipayLauncher.ALIPAY_PACKAGE, "Alipay");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(alipay,
                new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        page.findViewById(203).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("product=" + PACK, shadowOf(activity).getNextStartedActivity().getStringExtra("orderInfo").split("&")[0]);
        controller.pause().resume();
        ok();
        assertEnded(9);
        assertFalse(page.isShowing());
    }
}

package com.zalleria.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.zalleria.api.ZalleRiaAPI;
import com.zalleria.api.ZalleRiaAPITest;
import com.zalleria.config.AppConfig;
import com.zalleria.config.ConfigStore;
import com.zalleria.config.PaymentSession;
import com.zalleria.data.ProductDatabase;
import com.zalleria.dialogs.DeviceHelper;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import services.BillingServer;

/** The purchase activity's tasks other than the purchase: deleting purchases and the app's update. */
@RunWith(midp.MidpTestRunner.class)
public class ZalleRiaMainActivityTest {

    private static final String PACK = ZalleRiaAPITest.PACK;

    private BillingServer server;

    @Before
    public void setUp() throws Exception {
        server = ZalleRiaAPITest.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ZalleRiaMainActivity start(String task) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZalleRiaMainActivity.class).putExtra("Task", task);
        ZalleRiaMainActivity activity = Robolectric.buildActivity(ZalleRiaMainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deletePurchaseIsForSandboxDevicesOnly() {
        ZalleRiaMainActivity activity = start("Task_Delete_Purchase");
        assertEquals(activity.strings.getRegistrationMessage(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        // A sandbox device picks the bought products whose purchase is deleted.
        new DeviceHelper(activity).downloadProducts(activity);
        ProductDatabase.setEnvironment(activity, "SANDBOX");
        ConfigStore.getInstance().setProductId(PACK);
        ConfigStore.getInstance().setActivationToken(ZalleRiaAPI.activationToken(activity, PACK));
        ConfigStore.getInstance().save(activity);
        ZalleRiaAPI api = ZalleRiaAPI.getAPIInstance(activity, "YOUR_ZALLERIA_APP_ID", "YOUR_ZALLERIA_SECRET");
        assertTrue(api.isProductPurchased(activity, PACK));

        activity = start("Task_Delete_Purchase");
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(PACK, choice.getListView().getAdapter().getItem(0));
        shadowOf(choice).clickOnItem(0);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.strings.deleteSuccessMessage(), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertFalse(api.isProductPurchased(activity, PACK));
    }

    @Test
    public void newVersionIsDownloadedAndOpenedForInstall() throws Exception {
        PaymentSession.getInstance().setStatus("new_version_available");
        AppConfig.getInstance().downloadUrl = server.url() + "ninja update.apk";
        ZalleRiaMainActivity activity = start(null);
        assertEquals(activity.strings.getUpdateMessage(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        for (long end = System.currentTimeMillis() + 10000; !activity.isFinishing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        File update = new File(Environment.getExternalStorageDirectory(), "ninja_update.apk");
        assertTrue(update.length() > 0);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(update.getPath(), install.getData().getPath());
    }
}

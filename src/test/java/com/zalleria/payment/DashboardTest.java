package com.zalleria.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalleria.api.ZalleRiaAPITest;
import com.zalleria.config.AppConfig;
import com.zalleria.config.ConfigStore;
import com.zalleria.config.PurchaseState;
import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.strings.EnglishStrings;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import midp.MidpTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import services.BillingServer;

/** The SDK's user dashboard and its screens, each started by its intent, against the billing server stand-in. */
@RunWith(MidpTestRunner.class)
public class DashboardTest {

    BillingServer server;
    EnglishStrings texts = new EnglishStrings();

    @Before
    public void setUp() throws Exception {
        server = ZalleRiaAPITest.startServer();
        server.addAccount("ninja@example.com", "secret", "Ninja", "ninja@example.com");
        PurchaseState.getInstance().accountId = "";
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper while the SDK's tasks talk to the servers. */
    static void idle(long ms) throws Exception {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            views(((ViewGroup) root).getChildAt(i), type, found);
        }
        return found;
    }

    static <T extends View> T view(View root, Class<T> type, int index) {
        return views(root, type, new ArrayList<T>()).get(index);
    }

    /** Logs in through the SDK's login dialog, the latest one shown. */
    static void logIn() throws Exception {
        View login = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        view(login, EditText.class, 0).setText("ninja@example.com");
        view(login, EditText.class, 1).setText("secret");
        view(login, Button.class, 0).performClick();
        idle(1000);
    }

    static String get(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), "UTF-8");
    }

    @Test
    public void dashboardOpensItsThreeTabs() {
        ZalleRiaUserDashboard dashboard = Robolectric.buildActivity(ZalleRiaUserDashboard.class).setup().get();
        ShadowTabHost host = shadowOf(dashboard.getTabHost());
        String[] tags = {"My Account", "Settings", "More Apps"};
        String[] names = {texts.getMyAccountTabName(), texts.getSettingsTabName(), texts.getMoreAppsTabName()};
        Class<?>[] screens = {ZalleRiaMyAccount.class, ZalleRiaUserSetting.class, ZalleRiaAppStore.class};
        for (int i = 0; i < 3; i++) {
            ShadowTabHost.ShadowTabSpec tab = Shadow.extract(host.getSpecByTag(tags[i]));
            assertEquals(names[i], tab.getIndicatorLabel());
            assertNotNull(tab.getIndicatorIcon());
            assertEquals(screens[i].getName(), tab.getContentAsIntent().getComponent().getClassName());
        }
        assertEquals("My Account", dashboard.getTabHost().getCurrentTabTag());
    }

    @Test
    public void myAccountRefusesItsPageAtTheSelfCheckAndLogsIn() throws Exception {
        ZalleRiaMyAccount account = Robolectric.buildActivity(ZalleRiaMyAccount.class).create().get();
        SecurityException refused = null;
        try {
            idle(2000);
        } catch (SecurityException e) {
            refused = e;
        }
        assertEquals("onPostExecute", refused.getStackTrace()[0].getMethodName());
        assertNull(shadowOf(account.webView).getLastLoadedUrl());

        account.messageView.performClick();
        logIn();
        assertEquals(texts.getGreeting() + " Ninja!", account.titleView.getText().toString());
        assertEquals(View.GONE, account.messageView.getVisibility());
    }

    @Test
    public void settingsRowsWorkAgainstTheServer() throws Exception {
        server.setPaid("1039413", true);
        ZalleRiaUserSetting settings = Robolectric.buildActivity(ZalleRiaUserSetting.class).setup().get();
        idle(1000);
        ListView list = view(settings.getWindow().getDecorView(), ListView.class, 0);
        assertEquals(5, list.getChildCount());
        assertEquals(texts.getNotLoggedInStatus(), view(list.getChildAt(0), TextView.class, 2).getText().toString());

        shadowOf(list).performItemClick(0);
        logIn();
        assertEquals(texts.getLoggedInStatus(), view(list.getChildAt(0), TextView.class, 2).getText().toString());

        String[] pages = {"purchase_history", "contact", "phone_request"};
        for (int row = 1; row <= 3; row++) {
            shadowOf(list).performItemClick(row);
            String page = get(shadowOf(settings).getNextStartedActivity().getDataString());
            assertTrue(page, page.contains(pages[row - 1]) && page.contains("Ninja"));
        }
        assertTrue(get(server.url() + "purchase_history?account=ninja@example.com").contains("100 credits"));

        shadowOf(list).performItemClick(4);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("ninja@example.com"));

        shadowOf(list).performItemClick(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertEquals(texts.getNotLoggedInStatus(), view(list.getChildAt(0), TextView.class, 2).getText().toString());
    }

    @Test
    public void storeLinkDownloadsWithProgressCancelAndInstall() throws Exception {
        // The APKs' server sends half of the first APK, then the rest once released.
        CountDownLatch release = new CountDownLatch(1);
        HttpServer apks = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        apks.createContext("/store.example/", exchange -> {
            exchange.sendResponseHeaders(200, 20000);
            exchange.getResponseBody().write(new byte[10000]);
            exchange.getResponseBody().flush();
            try {
                release.await();
                exchange.getResponseBody().write(new byte[10000]);
            } catch (InterruptedException e) {
            }
            exchange.close();
        });
        apks.start();
        String apk = "http://127.0.0.1:" + apks.getAddress().getPort() + "/store.example/apk/app_name:";
        server.addApp("Ninja 2", apk + "Ninja2");
        server.addApp("Ninja 3", apk + "Ninja3");
        System.setProperty("zalleria.store.url", server.url() + "appstore");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppConfig.getInstance().downloads = null;
        ZalleRiaAppStore store = Robolectric.buildActivity(ZalleRiaAppStore.class).setup().get();
        WebView web = view(store.getWindow().getDecorView(), WebView.class, 0);
        assertEquals(server.url() + "appstore", shadowOf(web).getLastLoadedUrl());
        String[] links = get(server.url() + "appstore").split("href=\"");
        NotificationManager notifications = (NotificationManager) store.getSystemService(Context.NOTIFICATION_SERVICE);

        ZalleRiaDownloadProgress[] screens = new ZalleRiaDownloadProgress[2];
        for (int i = 0; i < 2; i++) {
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, links[i + 1].substring(0, links[i + 1].indexOf('"')));
            Robolectric.buildService(Services.class, shadowOf(store).getNextStartedService()).create().startCommand(0, 1);
            idle(i == 0 ? 1000 : 300);
            Intent open = shadowOf(shadowOf(notifications).getNotification(i).contentIntent).getSavedIntent();
            screens[i] = Robolectric.buildActivity(ZalleRiaDownloadProgress.class, open).setup().get();
            idle(100);
            assertEquals(i == 0 ? "Ninja2.apk" : "Ninja3.apk", screens[i].download.getName());
            if (i == 0) {
                assertEquals("49%, 10000/ 20000", ZalleRiaDownloadProgress.percentageLabel.getText().toString());
                assertNotNull(screens[i].findViewById(com.zalleria.layout.HeaderBarBuilder.titleLabelId));
                ZalleRiaDownloadProgress.primaryButton.performClick();
                assertTrue(screens[i].isFinishing());
                assertFalse(screens[i].download.running);
                release.countDown();
            }
        }
        idle(1200);
        assertEquals(texts.getButtonText(), ZalleRiaDownloadProgress.primaryButton.getText().toString());
        ZalleRiaDownloadProgress.primaryButton.performClick();
        // The installer opens the file that the download wrote.
        assertEquals(20000, new File(shadowOf(screens[1]).getNextStartedActivity().getData().getPath()).length());

        // The same link again while its download is known only says so.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, apk + "Ninja3");
        assertEquals(texts.getDownloadMessage(), ShadowToast.getTextOfLatestToast());
        apks.stop(0);
    }

    /** A download screen that the user leaves and comes back to shows the progress made meanwhile. */
    @Test
    public void downloadProgressGoesOnAfterTheScreenReturns() throws Exception {
        AppConfig.getInstance().downloads = null;
        ActivityController<ZalleRiaDownloadProgress> screen = Robolectric.buildActivity(ZalleRiaDownloadProgress.class,
                new Intent().putExtra("apkName", "Ninja2.apk").putExtra("downloadPercentage", 50)).setup();
        idle(100);
        screen.pause().stop();
        screen.get().download.setDownloadPercentage(70);
        screen.restart().start().resume();
        idle(100);
        assertEquals("70%, 0/ 0", ZalleRiaDownloadProgress.percentageLabel.getText().toString());
    }

    @Test
    public void servicesCommands() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        new DeviceHelper(app).downloadProducts(app);
        ConfigStore.getInstance().loadProduct(app, "1039413");
        Robolectric.buildService(Services.class, new Intent().putExtra("ServiceName", "Send_SMS")).create().startCommand(0, 1);
        assertEquals("55501", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("BUY 1039413", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());

        // ValidateApp fails the APK self-check on its own thread outside the sandbox.
        Throwable[] thrown = {null};
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
        Robolectric.buildService(Services.class, new Intent().putExtra("ServiceName", "ValidateApp")).create().startCommand(0, 1);
        for (int i = 0; i < 200 && thrown[0] == null; i++) {
            Thread.sleep(20);
        }
        Thread.setDefaultUncaughtExceptionHandler(handler);
        assertTrue(String.valueOf(thrown[0]), thrown[0] instanceof SecurityException);
    }
}

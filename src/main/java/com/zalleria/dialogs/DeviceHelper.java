package com.zalleria.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.zalleria.api.CommonUtils;
import com.zalleria.config.AppConfig;
import com.zalleria.config.ConfigStore;
import com.zalleria.config.Environment2;
import com.zalleria.config.PaymentSession;
import com.zalleria.config.PurchaseState;
import com.zalleria.data.ProductDatabase;
import com.zalleria.layout.LocaleResolver;
import com.zalleria.state.UserSession;
import com.zalleria.strings.LocalizedStrings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * The SDK's client of its billing server. Each call is an HTTP POST of form fields to the
 * server's address followed by the call's name, and the server answers with a JSON object:
 * "ok", the call's values, and on failure "error" with "title", "message" and "code". The
 * server's address is the system property zalleria.server.url (see README).
 * Calls run off the UI thread, in the SDK's tasks.
 */
public class DeviceHelper {

    /** "screen_purchase" while the payment page waits for the VC login. */
    public static String screenState = "";
    /** Set by a VC order the server asks to retry. */
    public static boolean retryRequired;
    private static boolean vcAvailable;

    private final Context context;
    private String errorTitle = "";
    private String errorMessage = "";
    private int errorCode;

    public DeviceHelper(Context context) {
        this.context = context;
    }

    /** The address of one of the billing server's calls or pages. */
    static String serverUrl(String call) {
        return System.getProperty("zalleria.server.url", "") + call;
    }

    /**
     * Sends the call with the app's credentials, the device, the product being bought and the
     * method chosen, plus the given name and value pairs. Returns the answer, or null when there is
     * none; the answer's error, or a connection error, is kept for getErrorTitle/Message/Code.
     */
    JSONObject call(String name, String... fields) {
        errorTitle = "";
        errorMessage = "";
        errorCode = 0;
        try {
            AppConfig appConfig = AppConfig.getInstance();
            StringBuilder form = new StringBuilder();
            add(form, "app", appConfig.appId);
            add(form, "secret", appConfig.secret);
            add(form, "device", new ProductDatabase().getDeviceId(context));
            add(form, "product", ConfigStore.getInstance().getProductId());
            add(form, "method", PaymentSession.getInstance().getSelectedPayment());
            add(form, "lang", context.getResources().getConfiguration().locale.getLanguage());
            for (int i = 0; i + 1 < fields.length; i += 2) {
                add(form, fields[i], fields[i + 1]);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl(name)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, read);
            }
            in.close();
            JSONObject answer = new JSONObject(body.toString("UTF-8"));
            JSONObject error = answer.optJSONObject("error");
            if (error != null) {
                errorTitle = error.optString("title");
                errorMessage = error.optString("message");
                errorCode = error.optInt("code");
            }
            return answer;
        } catch (Exception e) {
            Logger.log("Error in server call " + name, e.getMessage());
            LocalizedStrings strings = LocaleResolver.resolve(context.getResources().getConfiguration().locale);
            errorTitle = strings.noticeTitle();
            errorMessage = strings.networkErrorMessage();
            return null;
        }
    }

    private static void add(StringBuilder form, String name, String value) throws Exception {
        form.append(form.length() > 0 ? "&" : "").append(name).append('=')
                .append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
    }

    private static boolean ok(JSONObject answer) {
        return answer != null && answer.optBoolean("ok");
    }

    /** The answer's text value, or null when the call failed. */
    private static String text(JSONObject answer, String name) {
        return ok(answer) ? answer.optString(name) : null;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public static boolean isVcAvailable() {
        return vcAvailable;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Fetches the app's products and settings, stores new products in the Products table and
     * keeps them all for the purchase (ConfigStore).
     */
    public void downloadProducts(Context context) {
        JSONObject answer = call("products");
        if (!ok(answer)) {
            return;
        }
        ProductDatabase.setEnvironment(context, answer.optString("environment", Environment2.LIVE.name()));
        ProductDatabase.saveXmlVersion(context, answer.optString("xmlVersion", "0.0"));
        AppConfig appConfig = AppConfig.getInstance();
        appConfig.appName = answer.optString("appName");
        appConfig.signSuffix = answer.optString("signSuffix");
        appConfig.googlePublicKey = answer.optString("googlePublicKey");
        appConfig.marketReady = answer.optBoolean("marketReady");
        appConfig.alipayReady = answer.optBoolean("alipayReady");
        appConfig.adsEnabled = answer.optBoolean("adsEnabled");
        appConfig.downloadUrl = answer.optString("downloadUrl");
        if (answer.optBoolean("newVersion")) {
            PaymentSession.getInstance().setStatus("new_version_available");
        }
        new CommonUtils().createProductsTable(context);
        ProductDatabase database = new ProductDatabase();
        JSONArray products = answer.optJSONArray("products");
        for (int i = 0; products != null && i < products.length(); i++) {
            ConfigStore record = ConfigStore.getInstance().putProduct(products.optJSONObject(i));
            if (database.getProductType(record.getId(), context).equals("false")) {
                database.insertProduct(context, record);
            }
        }
    }

    public void initialize(Context context) {
        downloadProducts(context);
    }

    /** "Sms_Finish" when the product being bought is paid for. */
    public String getSmsStatus(Context context) {
        String status = text(call("status"), "status");
        return status == null ? "" : status;
    }

    public boolean isConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Whether the device has a data connection to pay through. */
    public boolean hasInternetPackage(Context context) {
        return isConnected(context);
    }

    public void proceedToPayment(Activity activity) {
        PaymentHelper.showPaymentDialog(activity, null);
    }

    public void retry(Context context) {
        proceedToPayment((Activity) context);
    }

    public boolean isPurchaseAllowed(Context context) {
        return ok(call("sms_allowed"));
    }

    public boolean isStatusReady(Context context) {
        return ok(call("sms_status"));
    }

    public boolean verifyZong(Context context) {
        return ok(call("zong_verify"));
    }

    public String fetchZongCredit(Context context) {
        return text(call("zong_credit"), "text");
    }

    public String fetchCherryCredit(Context context) {
        return text(call("cherry_credit"), "text");
    }

    /** "" when there is nothing to show. */
    public String fetchOperatorCredit(Context context) {
        String text = text(call("operator_credit"), "text");
        return text == null ? "" : text;
    }

    /** The Alipay order to pay, or null. */
    public String requestAlipay(Context context) {
        return text(call("alipay_order"), "order");
    }

    public boolean completeAlipayPurchase(Context context) {
        return ok(call("alipay_complete"));
    }

    public void consumePurchase(Context context) {
        call("consume");
    }

    public boolean verifyGoogleCheckout(Context context) {
        return ok(call("google_checkout"));
    }

    public Boolean isBillingSupported(Context context) {
        return ok(call("billing_supported"));
    }

    /** Hands the server the PayPal payment's key. */
    public void sendSms(Activity activity, String payKey) {
        call("paypal_complete", "payKey", payKey);
    }

    /** Reports a PayPal payment that failed. */
    public void processPayment(String selectedPayment, String errorId, String errorMessage) {
        call("payment_error", "method", selectedPayment, "errorId", errorId, "errorMessage", errorMessage);
    }

    /** The VC order; the server may ask to retry it. */
    public boolean verifyPayment(Context context) {
        JSONObject answer = call("vc_verify", "orderId", PurchaseState.getInstance().orderId,
                "token", PurchaseState.getInstance().token);
        retryRequired = answer != null && answer.optBoolean("retry");
        return ok(answer);
    }

    public String getAccountUrl(Context context) {
        String url = text(call("account_url"), "url");
        return url == null ? "" : url;
    }

    /** Reads the user's account and its settings from the server. */
    public void saveSettings(Context context) {
        account(call("settings"));
    }

    /** Logs the user in to the server's account; false with the server's error otherwise. */
    public Boolean login(Context context, String account, String password) {
        JSONObject answer = call("login", "account", account, "password", password);
        account(answer);
        return ok(answer);
    }

    private static void account(JSONObject answer) {
        if (!ok(answer)) {
            return;
        }
        PurchaseState state = PurchaseState.getInstance();
        state.accountId = answer.optString("accountId");
        state.accountName = answer.optString("accountName");
        state.purchaseKey = answer.optString("purchaseKey");
        state.balanceAmount = answer.optString("balance");
        state.pendingOrderId = answer.optString("pendingOrderId");
        vcAvailable = answer.optBoolean("vcAvailable");
        UserSession.getInstance().loggedIn = !state.accountId.equals("");
    }

    /** Asks the server to mail a new PIN; the address it went to, or null. */
    public String resetPin(Context context) {
        return text(call("reset_pin"), "email");
    }

    /** A page of the server about the user's account, such as "purchase_history". */
    public static String pageUrl(String page) {
        return serverUrl(page) + "?app=" + AppConfig.getInstance().appId + "&account="
                + PurchaseState.getInstance().accountId;
    }

    /** Only a sandbox (developer) device may delete its purchases. */
    public boolean isRegistered(Context context) {
        return ProductDatabase.getEnvironment(context).trim().equalsIgnoreCase(Environment2.SANDBOX.name());
    }

    /**
     * The developer picks stored products whose purchase is deleted on the device, so they can
     * be bought again; then the activity ends.
     */
    public void registerDevice(final Activity activity) {
        final LocalizedStrings strings = LocaleResolver.resolve(activity.getResources().getConfiguration().locale);
        final ArrayList products = new ProductDatabase().getProductList(activity);
        final String[] ids = new String[products.size()];
        final boolean[] chosen = new boolean[ids.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((ConfigStore) products.get(i)).getId();
        }
        new AlertDialog.Builder(activity).setTitle(strings.chooseProductsToDeleteMessage())
                .setMultiChoiceItems(ids, chosen, new DialogInterface.OnMultiChoiceClickListener() {
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        chosen[which] = isChecked;
                    }
                })
                .setPositiveButton(strings.getOkLabel(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        boolean deleted = true;
                        for (int i = 0; i < ids.length; i++) {
                            deleted &= !chosen[i] || new ProductDatabase().updateActivationCode("", ids[i], activity);
                        }
                        showMessage(activity, deleted ? strings.deleteSuccessMessage() : strings.deleteFailMessage());
                        activity.finish();
                    }
                })
                .setCancelable(false).show();
    }

    /** The PayPal payment was cancelled: the purchase ends as cancelled. */
    public void showCancelled(Activity activity) {
        PaymentHelper.finishAfterPayment(activity, null);
    }
}

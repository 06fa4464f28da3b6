package com.zalleria.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.widget.Toast;

import com.zalleria.config.AppConfig;
import com.zalleria.config.ConfigStore;
import com.zalleria.api.ZalleRiaAPI;
import com.zalleria.layout.LocaleResolver;
import com.zalleria.payment.alipay.AlipayLauncher;
import com.zalleria.payment.ZalleRiaUserDashboard;
import com.zalleria.payment2.PaymentDialog;
import com.zalleria.strings.LocalizedStrings;

import org.json.JSONObject;

import java.io.InputStream;
import java.text.DecimalFormat;

/**
 * The purchase activity's endings and the SDK's dialogs and device look-ups. A purchase ends with
 * result 10 (bought), 11 (cancelled) or 9 (failed) for the activity that started it, with the
 * product in the extra "ProductID".
 */
public final class PaymentHelper {

    static final String MARKET_PACKAGE = "com.android.vending";

    private static LocalizedStrings strings(Context context) {
        return LocaleResolver.resolve(context.getResources().getConfiguration().locale);
    }

    public static Intent createResultIntent(Activity activity) {
        return new Intent().putExtra("ProductID", ConfigStore.getInstance().getProductId());
    }

    private static void finish(Activity activity, Dialog dialog, int resultCode) {
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.setResult(resultCode, createResultIntent(activity));
        activity.finish();
    }

    /**
     * The product is paid for: its row keeps the activation token (ZalleRiaAPI.isProductPurchased)
     * and the purchase ends with 10.
     */
    public static void completePaymentWithToast(Activity activity, Dialog dialog) {
        ConfigStore configStore = ConfigStore.getInstance();
        configStore.setActivationToken(ZalleRiaAPI.activationToken(activity, configStore.getProductId()));
        configStore.save(activity);
        Toast.makeText(activity, strings(activity).thankYouForPurchasingText() + " "
                + configStore.getProductName(), Toast.LENGTH_LONG).show();
        finish(activity, dialog, 10);
    }

    /** The user left the purchase: 11. */
    public static void finishAfterPayment(Activity activity, Dialog dialog) {
        finish(activity, dialog, 11);
    }

    /** The payment failed: 9. */
    public static void finishWithProductIntent(Activity activity, Dialog dialog) {
        finish(activity, dialog, 9);
    }

    /**
     * After a payment: asks the billing server whether the product is paid for, then completes the
     * purchase or ends it as failed.
     */
    public static void checkUserAndPay(final Context context, final Dialog dialog) {
        final Activity activity = (Activity) context;
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... none) {
                return "Sms_Finish".equals(new DeviceHelper(activity).getSmsStatus(activity));
            }

            @Override
            protected void onPostExecute(Boolean paid) {
                if (paid) {
                    completePaymentWithToast(activity, dialog);
                } else {
                    finishWithProductIntent(activity, dialog);
                }
            }
        }.execute();
    }

    public static ProgressDialog createProgressDialog(Context context) {
        return createTitledProgressDialog(context, "", strings(context).getLoadingText());
    }

    public static ProgressDialog createTitledProgressDialog(Context context, String title, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * Opens the payment page in place of the given dialog. The SMS payment cancels the page when
     * it is done: paid, the purchase is checked with the server; otherwise the page it left in
     * entryUrl opens and the purchase ends as failed.
     */
    public static void showPaymentDialog(final Activity activity, Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        final PaymentDialog page = new PaymentDialog(activity);
        page.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface cancelled) {
                if (PaymentDialog.isReady()) {
                    checkUserAndPay(activity, null);
                    return;
                }
                if (page.getEntryUrl().startsWith("http")) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page.getEntryUrl())));
                }
                finishWithProductIntent(activity, null);
            }
        });
        page.show();
    }

    /** An error that ends the purchase as failed once read. */
    public static void showErrorDialog(final Context context, String title, String message) {
        AlertDialog alert = new AlertDialog.Builder(context).setTitle(title)
                .setMessage(Html.fromHtml(message)).setCancelable(false)
                .setPositiveButton(strings(context).getOkLabel(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface shown, int which) {
                        finishWithProductIntent((Activity) context, null);
                    }
                }).create();
        alert.show();
    }

    public static void showErrorDialog(Context context, String message, int errorCode) {
        showErrorDialog(context, "", message + " (" + errorCode + ")");
    }

    public static void showMessageDialog(Context context, String message) {
        showErrorDialog(context, "", message);
    }

    /** Payments are discontinued for this app (REJECTED). */
    public static void showRejectedMessage(Activity activity, String message) {
        showErrorDialog(activity, strings(activity).paymentsUnavailableTitle(), message);
    }

    /** A notice that leaves the page open. */
    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(strings(context).getOkLabel(), null).show();
    }

    /**
     * One of the SDK's images on the class path, such as
     * "com/move/drawableresource/paypal.png"; null when there is none.
     */
    public static Drawable loadDrawable(Context context, String path) {
        try {
            InputStream in = PaymentHelper.class.getClassLoader().getResourceAsStream(path);
            try {
                return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Logger.log("No image", path);
            return null;
        }
    }

    /** Pixels per layout unit of the screen (1 at mdpi, 1.5 at hdpi). */
    public static float getScaleFactor(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }

    public static float getDisplayDensity(Activity activity) {
        return getScaleFactor(activity);
    }

    public static String getCarrierName(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }

    /** "1234.5" gives "1,234.50". */
    public static String formatPrice(String price) {
        return new DecimalFormat("###,##0.00").format(Double.parseDouble(price));
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAlipayInstalled(Context context) {
        return isInstalled(context, AlipayLauncher.ALIPAY_PACKAGE);
    }

    public static boolean hasGoogleMarket(Context context) {
        return isInstalled(context, MARKET_PACKAGE);
    }

    /**
     * Whether this app carries the SDK's game box, the user dashboard with More Apps.
     */
    public static boolean isGameBoxInstalled(Context context) {
        try {
            context.getPackageManager().getActivityInfo(new ComponentName(context, ZalleRiaUserDashboard.class), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The billing server's word on the installed Alipay: "needUpdate" ("true" or "false") and
     * "updateUrl".
     */
    public static JSONObject requestAlipayUpdateInfo(Context context) throws Exception {
        String version = "";
        if (isAlipayInstalled(context)) {
            version = context.getPackageManager().getPackageInfo(AlipayLauncher.ALIPAY_PACKAGE, 0).versionName;
        }
        return new DeviceHelper(context).call("alipay_update", "alipayVersion", version);
    }

    /**
     * The SDK hides some of its strings; this leaves them as they are.
     */
    public static String decodeText(String text) {
        return text;
    }
}

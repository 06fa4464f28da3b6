package com.zalleria.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.zalleria.config.AppConfig;
import com.zalleria.config.ConfigStore;
import com.zalleria.config.PaymentSession;
import com.zalleria.data.ProductDatabase;
import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.layout.LocaleResolver;
import com.zalleria.market_billing.BillingManager;
import com.zalleria.market_billing.BillingService;
import com.zalleria.market_billing.PublicKeyStore;
import com.zalleria.market_billing.ResponseCode;
import com.zalleria.strings.LocalizedStrings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ZalleRiaMainActivity extends Activity {
    private BillingService billingService;
    private BillingObserver billingObserver;
    private Handler handler;
    LocalizedStrings strings;
    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;
    private String task = null;
    ProgressDialog progressDialog;

    private static String hash(InputStream inputStream, String salt, int[] hashPattern) {
        String hash = null;
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA1");
            digest.update(salt.getBytes());
            byte[] buf = new byte[1024];
            while (true) {
                int number = inputStream.read(buf);
                if (number == -1) {
                    break;
                }
                digest.update(buf, 0, number);
            }
        } catch (Exception e) {
            return hash;
        }
        byte[] digestBytes = digest.digest();
        StringBuffer hashBuffer = new StringBuffer("");
        for (byte digestByte : digestBytes) {
            hashBuffer.append(Integer.toString((digestByte & 255) + 256, 16).substring(1));
        }
        for (int i = hashPattern.length - 1; i >= 0; i--) {
            hashBuffer.insert(hashPattern[i], salt.charAt(i));
        }
        hash = hashBuffer.toString();
        return hash;
    }

    private static String shuffle(String hash, int[] shuffleNumbers) {
        StringBuffer shuffledHash = new StringBuffer(shuffleNumbers.length);
        for (int i = 0; i < shuffleNumbers.length; i++) {
            shuffledHash.append(hash.charAt(shuffleNumbers[i] + i));
        }
        return shuffledHash.toString();
    }

    // Removes every occurrence of the value from the list.
    static ArrayList removeValue(ZalleRiaMainActivity activity, ArrayList list, String value) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (value.equals((String) iterator.next())) {
                iterator.remove();
            }
        }
        return list;
    }

    private static boolean verifySignature(Activity activity) {
        String result1 = null;
        String result2 = null;
        new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        Logger.log("this package name", activity.getApplication().getPackageResourcePath());
        File file = new File(activity.getApplication().getPackageResourcePath());
        int[] hashPattern = new int[]{2, 3, 8, 16, 18, 21, 28, 29, 36, 39};
        try {
            JarFile jf = new JarFile(file);
            Enumeration<?> em = jf.entries();
            Logger.log("MANIFEST.MF", shiftDecode("K>JD@>KK$B:"));
            Logger.log("Paykit.Secure", shiftDecode("KlR`h]&J[XieW"));
            while (true) {
                if (!em.hasMoreElements()) {
                    break;
                }
                JarEntry je = (JarEntry) em.nextElement();
                if (je.getName().contains(shiftDecode("KlR`h]&J[XieW"))) {
                    Logger.log("####", je.getName());
                    InputStream is = jf.getInputStream(je);
                    byte[] b = new byte[((int) je.getSize())];
                    int total = 0;
                    while (total < b.length) {
                        int read = is.read(b, total, b.length - total);
                        if (read < 0) {
                            break;
                        }
                        total += read;
                    }
                    if (total < b.length) {
                        throw new IOException("Could not completely read file " + je.getName());
                    }
                    is.close();

                    result2 = new String(b);
                    String result3 = result2.substring(result2.length() - 4, result2.length() - 2);
                    Logger.log("Start filter", result3);
                    String paymentFilter = "";
                    if (result3.equals("--")) {
                        paymentFilter = result2.substring(result2.length() - 2, result2.length());
                        result2 = result2.substring(0, result2.length() - 4);
                    }
                    Logger.log("Payment Filter", paymentFilter);
                    AppConfig.getInstance().paymentFilter = paymentFilter;
                    Logger.log("result2 after substring", result2);
                }
            }
            Enumeration<?> em2 = jf.entries();
            while (em2.hasMoreElements()) {
                JarEntry je = (JarEntry) em2.nextElement();
                if (je.getName().contains(shiftDecode("K>JD@>KK$B:"))) {
                    String shuffled = shuffle(result2, hashPattern);
                    result1 = hash(jf.getInputStream(je), shuffled, hashPattern);
                }
            }
        } catch (Exception e) {
            Log.e("Error cs", String.valueOf(e.getMessage()) + " ");
            return false;
        }
        Logger.log("Resutl 1", result1);
        Logger.log("Result 2", result2);
        return result1 != null && result1.equals(result2);
    }

    // Accessor for the helper classes to run the signature check.
    static boolean access$800(ZalleRiaMainActivity activity, Activity target) {
        return verifySignature(target);
    }

    private static String shiftDecode(String value) {
        byte[] b = value.getBytes();
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (b[i] + 2 + i);
        }
        return new String(b);
    }

    // Downloads the file at the configured URL to external storage and opens the package installer.
    static void downloadUpdate(ZalleRiaMainActivity activity) {
        try {
            URL url = new URL(AppConfig.getInstance().downloadUrl);
            Logger.log("URl", url.toString());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(true);
            connection.connect();
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            String[] urlParts = AppConfig.getInstance().downloadUrl.split("/");
            String fileName = urlParts[urlParts.length - 1].replaceAll(" ", "_");
            File file = new File(externalStorageDirectory, fileName);
            InputStream inputStream = connection.getInputStream();
            int contentLength = connection.getContentLength();
            byte[] buffer = new byte[1024];
            FileOutputStream outputStream = new FileOutputStream(file);
            int downloaded = 0;
            try {
            while (true) {
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    outputStream.close();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file),
                            "application/vnd.android.package-archive");
                    activity.startActivity(intent);
                    return;
                }
                outputStream.write(buffer, 0, read);
                downloaded += read;
                Logger.log(Integer.toString(downloaded), Integer.toString(contentLength));
            }
            } finally {
                outputStream.close();
                inputStream.close();
                connection.disconnect();
            }
        } catch (MalformedURLException e) {
            Logger.log("Error", e.getMessage());
        } catch (IOException e) {
            Logger.log("Error", e.getMessage());
        }
    }

    Runnable pollTask = new MainLaunchRunnable(this);

    public final void checkPurchase(String productKey) {
        try {
            new MarketValidationTask(this, (byte) 0).execute(new String[]{productKey});
        } catch (Exception e) {
            Logger.log("Error in Check Purchase", e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log("resultCode = " + resultCode, "requestCode = " + requestCode);
        try {
            DeviceHelper deviceHelper = new DeviceHelper(this);
            if (requestCode == 4) {
                switch (resultCode) {
                    case -1:
                        String paymentId = data.getStringExtra("com.paypal.android.PAY_KEY");
                        Logger.log("Transaction was finished successfully", paymentId);
                        ProductDatabase productDatabase = new ProductDatabase();
                        ConfigStore configStore = ConfigStore.getInstance();
                        if (configStore.getProductType().equals("CONSUMABLE")) {
                            String productKey = configStore.getProductId();
                            String deviceId = productDatabase.getDeviceId(this);
                            String signSuffix = AppConfig.getInstance().signSuffix;
                            configStore.setActivationToken(ProductDatabase.sha256Hex(new StringBuilder(String.valueOf(productKey)).append(deviceId).append(signSuffix).toString()).toString());
                            configStore.save(this);
                        }
                        new SendSmsTask(this, (byte) 0).execute(new String[]{paymentId});
                        return;
                    case 0:
                        deviceHelper.showCancelled(this);
                        return;
                    case 2:
                        String errorMessageStringExtra = data.getStringExtra("com.paypal.android.ERROR_ID");
                        String errorMessage = data.getStringExtra("com.paypal.android.ERROR_MESSAGE");
                        Logger.log("errID", errorMessageStringExtra);
                        Logger.log("errMessage", errorMessage);
                        Toast.makeText(PaymentSession.getInstance().getContext(), strings.getErrorMessage(), 20000).show();
                        new ProcessPaymentTask(this, (byte) 0).execute(new String[]{errorMessageStringExtra, errorMessage});
                        return;
                    default:
                        return;
                }
            } else if (requestCode == 3) {
                Logger.log("*******************************************Call Back From Zong", "Call Back From Zong");
                Logger.log("Result Code", resultCode);
                Logger.log("Request Code", requestCode);
                if (resultCode == -1) {
                    if (deviceHelper.isConnected(this)) {
                        PaymentHelper.checkUserAndPay((Context) this, (Dialog) null);
                    } else {
                        PaymentHelper.finishWithProductIntent(this, (Dialog) null);
                    }
                } else {
                    PaymentHelper.finishWithProductIntent(this, (Dialog) null);
                }
            } else if (requestCode == 5) {
                Logger.log("*******************************************Call Back From Android Market", "Call Back From Android Market");
                Logger.log("Result Code", resultCode);
                Logger.log("Request Code", requestCode);
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    if (bundle.containsKey("responseCode")) {
                        Log.i("<< Paykit >>", "Android Response Code: " + ResponseCode.fromCode(bundle.getInt("responseCode")).name());
                    }
                    if (bundle.containsKey("purchaseState")) {
                        Log.i("<< Paykit >>", "Android Purchase State: " + ResponseCode.fromCode(bundle.getInt("purchaseState")).name());
                    }
                }
                switch (resultCode) {
                    case 9:
                        PaymentHelper.finishWithProductIntent(this, (Dialog) null);
                        return;
                    case 10:
                        PaymentHelper.completePaymentWithToast(this, (Dialog) null);
                        return;
                    case 11:
                        PaymentHelper.finishAfterPayment(this, (Dialog) null);
                        return;
                    default:
                        PaymentHelper.finishWithProductIntent(this, (Dialog) null);
                        return;
                }
            }
        } catch (Exception e) {
            Logger.log("Error in activity", e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.phoneStateListener = new SignalStrengthListener(this);
        this.telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        this.telephonyManager.listen(this.phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTH);
        Locale locale = getResources().getConfiguration().locale;
        this.strings = LocaleResolver.resolve(locale);
        this.task = getIntent().getStringExtra("Task");
        ConfigStore configStore = ConfigStore.getInstance();
        String productKey = configStore.getProductId();
        if (this.task != null && this.task.equals("Task_Purchase")) {
            checkPurchase(productKey);
        } else if (this.task != null && this.task.equals("Task_Delete_Purchase")) {
            try {
                DeviceHelper deviceHelper = new DeviceHelper(this);
                if (deviceHelper.isRegistered(this)) {
                    deviceHelper.registerDevice(this);
                } else {
                    this.strings = LocaleResolver.resolve(locale);
                    String message = this.strings.getRegistrationMessage();
                    LocalizedStrings strings2 = LocaleResolver.resolve(getResources().getConfiguration().locale);
                    try {
                        AlertDialog alert = new AlertDialog.Builder(this).create();
                        alert.setMessage(message);
                        alert.setCancelable(false);
                        alert.setButton(strings2.getOkLabel(), new DialogDismissListener(this));
                        alert.show();
                    } catch (Exception error) {
                        Logger.log("Error in show result register", error.getMessage());
                    }
                }
            } catch (Exception e) {
                Logger.log("Error in Delete Purchase", e.getMessage());
            }
        }
        if (this.task != null && this.task.equals("Task_Google_Purchase")) {
            PaymentSession.getInstance().setTitle(this.strings.getProductTitle());
            this.handler = new Handler();
            this.billingObserver = new BillingObserver(this, this.handler);
            this.billingService = new BillingService();
            this.billingService.attach(this);
            BillingManager.registerObserver(this.billingObserver);
            String googleProductId = configStore.getGoogleProductId();
            Logger.log("Google Product ID", googleProductId);
            boolean requestSuccessful = false;
            if (!googleProductId.equalsIgnoreCase("")) {
                try {
                    PublicKeyStore.setKey(AppConfig.getInstance().googlePublicKey);
                    requestSuccessful = this.billingService.requestPurchase(googleProductId, null);
                } catch (Exception e2) {
                    AppConfig.getInstance().googlePublicKey = "";
                    Log.e("<< Paykit >>", "Invalid Google Public Key, Please verify your public key in your Paykit account.");
                }
            }
            if (!requestSuccessful) {
                setResult(-1);
                finish();
            }
        }
        if (PaymentSession.getInstance().getStatus().equals("new_version_available")) {
            PaymentSession.getInstance().setStatus("");
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(this.strings.getUpdateMessage());
            builder.setCancelable(false);
            builder.setNegativeButton(this.strings.getCancelLabel(), new ExitClickListener(this));
            builder.setPositiveButton(this.strings.getUpdateLabel(), new ProgressDialogClickListener(this));
            builder.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppConfig.getInstance().googlePublicKey = "";
        this.telephonyManager.listen(this.phoneStateListener, 0);
        if (this.billingService != null) {
            this.billingService.unbind();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            BillingManager.registerObserver(this.billingObserver);
        } catch (Exception e) {
            Logger.flush();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            BillingManager.unregisterObserver();
        } catch (Exception e) {
            Logger.flush();
        }
    }
}

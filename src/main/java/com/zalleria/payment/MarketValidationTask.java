/*
 * Validates a product on a worker thread and then routes the user from the result. The background
 * step waits in growing steps while TransactionState reports loading, downloads the product list
 * up to ten times, stores the requested product in ConfigStore and asks the helper for the SMS
 * status. The UI-thread step checks the stored environment and package. It then either finishes
 * with result 10 when the status was Sms_Finish, or shows an error or payment dialog, or trims the
 * payment options and hands off to proceedToPayment. Progress messages from the wait replace the
 * dialog text.
 */
package com.zalleria.payment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.zalleria.data.ProductDatabase;
import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.config.ConfigStore;
import com.zalleria.config.Environment2;
import com.zalleria.config.PaymentSession;
import com.zalleria.state.TransactionState;

import java.util.ArrayList;

final class MarketValidationTask extends AsyncTask {

    private MarketValidationTask(ZalleRiaMainActivity activity) {
        this.activity = activity;
        progressDialog = PaymentHelper.createProgressDialog(activity);
    }

    MarketValidationTask(ZalleRiaMainActivity activity, byte dummy) {
        this(activity);
    }

    private Boolean validateInBackground(String... params) {
        // wait in growing steps while the Android Market check is still running
        boolean loading = TransactionState.getInstance().loading;
        // timeElapsed is read right after timeStarted, so it is close to zero and each sleep lasts
        // almost its full length. The waits are about 5, 10, 20 and 30 seconds, up to 65 seconds
        // in total if loading never clears.
        long timeStarted = System.currentTimeMillis();
        long timeElapsed = System.currentTimeMillis() - timeStarted;

        if (loading) {
            publishProgress(new String[] {"Validating Android Market."});
            try {
                // An interrupt cuts a wait short and is ignored; the loading flag is read again
                // either way.
                Thread.sleep(5000 - timeElapsed);
            } catch (InterruptedException ignore) {
                // do nothing
            }

            timeStarted = System.currentTimeMillis();
            loading = TransactionState.getInstance().loading;
            timeElapsed = System.currentTimeMillis() - timeStarted;


            if (loading) {
                publishProgress(new String[] {"Still validating Android Market."});
                try {
                    Thread.sleep(10000 - timeElapsed);
                } catch (InterruptedException ignore) {
                    // do nothing
                }
                timeStarted = System.currentTimeMillis();
                loading = TransactionState.getInstance().loading;
                timeElapsed = System.currentTimeMillis() - timeStarted;

                if (loading) {
                    publishProgress(new String[] {"This is taking some time, still validating Android Market."});
                    try {
                        Thread.sleep(20000 - timeElapsed);
                    } catch (InterruptedException ignore) {
                        // do nothing
                    }
                    timeStarted = System.currentTimeMillis();
                    loading = TransactionState.getInstance().loading;
                    timeElapsed = System.currentTimeMillis() - timeStarted;
                    // The fourth wait shows no new message. After it the flag is read once more,
                    // but the code continues whatever its value.
                    if (loading) {

                        try {
                            Thread.sleep(30000 - timeElapsed);
                        } catch (InterruptedException ignore) {
                            // do nothing
                        }

                        loading = TransactionState.getInstance().loading;
                    }
                }
            }
        }

        // Looper.prepare throws when this pooled thread already has a looper, so that failure is
        // ignored.
        try {
            Looper.prepare();
        } catch (Exception ignored) {
        }

        //get context from ZalleRiaMainActivity
        context = activity;

        helper = new DeviceHelper(context);
        // The caller must pass the product id as the first execute argument.
        String productId = params[0];
        licenseChecker = new ProductDatabase();

        int i = 0;

        // Each pass downloads the products and checks again; after ten failed passes the task
        // returns false.
        while ((!licenseChecker.hasProducts(context)) && i < 10) {
            helper.downloadProducts(context);
            i++;
        }

        if (!licenseChecker.hasProducts(context)) {
            return false;
        } else {
            // The product id set here is read back in onPostExecute for the already-purchased
            // result.
            ConfigStore cfg = ConfigStore.getInstance();
            cfg.setProductId(productId);
            cfg.loadProduct(context, productId);

            String result = helper.getSmsStatus(context);

            // Only the exact status Sms_Finish yields true; any other string yields false.
            if (result.equals("Sms_Finish")) {
                return true;
            } else {
                return false;
            }
        }
    }

    private ZalleRiaMainActivity activity;

    private ProgressDialog progressDialog;

    private Context context;

    private DeviceHelper helper;

    private ProductDatabase licenseChecker;

    @Override
    protected final Object doInBackground(Object[] params) {
        return validateInBackground((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A true result means the SMS status was Sms_Finish.
        Boolean isMigs = (Boolean) result;
        progressDialog.dismiss();

        new ProductDatabase();
        String databaseEnv = ProductDatabase.getEnvironment(activity).trim();
        // invalidSignature is the negation of access$800's result. Outside SANDBOX, a true value
        // throws SecurityException before any dialog is shown.
        boolean invalidSignature = !ZalleRiaMainActivity.access$800(activity, activity);

        // A REJECTED environment only shows the rejected message; no result is set and the
        // activity stays open.
        if (databaseEnv.equalsIgnoreCase(Environment2.REJECTED.name())) {
            PaymentHelper.showRejectedMessage(activity, activity.strings.getRejectedMessage());
        } else {
            if (!databaseEnv.equalsIgnoreCase(Environment2.SANDBOX.name())
                    && invalidSignature) {
                throw new SecurityException();
            }
            // The false path checks the helper's errors first: only when both the error title and
            // message are empty does it go on to payment routing.
            if (isMigs == false) {
                if (helper.getErrorTitle().equals("") && helper.getErrorMessage().equals("")) {
                    // Order matters here. Without an internet package the payment dialog is shown
                    // before products are checked; without products, the unavailable message is
                    // shown.
                    if (!helper.hasInternetPackage(activity)) {
                        PaymentHelper.showPaymentDialog(activity, (Dialog) null);
                    } else if (!licenseChecker.hasProducts(context)) {
                        PaymentHelper.showErrorDialog(context, "",
                                activity.strings.getProductsUnavailableMessage());
                    } else {
                        // PaymentSession gets the activity before proceedToPayment runs.
                        PaymentSession.getInstance().setActivity(activity);

                        // LIVE and SANDBOX keep the user's payment options as they are. They fall
                        // back to the defaults only when the user list is empty and a default list
                        // exists.
                        if (databaseEnv.equalsIgnoreCase(Environment2.LIVE
                                .name())
                                || databaseEnv.equalsIgnoreCase(Environment2.SANDBOX
                                .name())) {
                            ArrayList lUsers = ConfigStore.getInstance().getUserPaymentOptions();
                            ArrayList lDefault = ConfigStore.getInstance().getDefaultPaymentOptions();

                            if (lUsers.size() <= 0) {
                                if (lDefault != null) {
                                    lUsers.addAll(lDefault);
                                }
                            }

                            helper.proceedToPayment(activity);


                        } else {
                            // run for google or amazon
                            if (!invalidSignature) {
                                ArrayList lUsers = ConfigStore.getInstance().getUserPaymentOptions();
                                ArrayList lDefault = ConfigStore.getInstance().getDefaultPaymentOptions();

                                // In this branch the defaults are appended to the user options
                                // unconditionally, so a label found in both lists appears twice.
                                lUsers.addAll(lDefault);

                                boolean google = false;
                                boolean amazon = false;

                                // Each flag stays true once any entry matches its label. For
                                // example, options [Google label, other] give google true and
                                // amazon false.
                                for (Object iter : lUsers) {
                                    String string = (String) iter;
                                    if (!google) {
                                        if (string.equals(activity.strings.getGoogleMarketLabel())) {
                                            google = true;
                                        } else {
                                            google = false;
                                        }
                                    }
                                    if (!amazon) {
                                        if (string.equals(activity.strings.getAmazonLabel())) {
                                            amazon = true;
                                        } else {
                                            amazon = false;
                                        }
                                    }
                                }

                                // When either store option is present, both excluded labels are
                                // removed from both lists.
                                if (google || amazon) {
                                    lUsers = ZalleRiaMainActivity.removeValue(activity, lUsers, activity.strings.getExcludedOptionLabel());
                                    lDefault = ZalleRiaMainActivity.removeValue(activity, lDefault, activity.strings.getExcludedOptionLabel());
                                    lUsers = ZalleRiaMainActivity.removeValue(activity, lUsers, activity.strings.getSecondExcludedOptionLabel());
                                    lDefault = ZalleRiaMainActivity.removeValue(activity, lDefault, activity.strings.getSecondExcludedOptionLabel());
                                }

                                // The Google option is removed only if the device lacks the Google
                                // market.
                                if (google) {
                                    if (!PaymentHelper.hasGoogleMarket(context)) {
                                        lUsers = ZalleRiaMainActivity.removeValue(activity, lUsers, activity.strings.getGoogleMarketLabel());
                                        lDefault = ZalleRiaMainActivity.removeValue(activity, lDefault, activity.strings.getGoogleMarketLabel());
                                    }
                                }

                                // This fallback repeats the LIVE/SANDBOX rule after the removals.
                                if (lUsers.size() <= 0) {
                                    if (lDefault != null) {
                                        lUsers.addAll(lDefault);
                                    }
                                }

                                helper.proceedToPayment(activity);
                            } else {
                                PaymentHelper.showPaymentDialog(activity, (Dialog) null);
                                Log.i("<< ZalleRia >>",
                                        "Please upload you apk to ZalleRia.com to get Google / Amazon Payments");

                            }
                        }
                    }
                } else {
                    // Non-empty helper error text is logged and shown as a dialog, and the
                    // activity stays open.
                    Logger.log(helper.getErrorTitle(), helper.getErrorMessage());
                    PaymentHelper.showErrorDialog(context,
                            helper.getErrorTitle(), helper.getErrorMessage());
                }
            } else {
                // Result code 10 with ProductType Purchase_Type_Already_Purchase, using the
                // product id stored by the background step.
                Intent intent = PaymentHelper.createResultIntent(activity);
                intent.putExtra("ProductID", ConfigStore.getInstance().getProductId());
                intent.putExtra("ProductType", "Purchase_Type_Already_Purchase");
                activity.setResult(10, intent);
                activity.finish();
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        progressDialog.show();
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        String[] loadingTitle = (String[]) values;
        progressDialog.setMessage(loadingTitle[0]);
    }
}

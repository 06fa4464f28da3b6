/*
 * Runs a translucent dialog where the user picks a payment method and then sees the product, price
 * and the controls for that method. onCreate builds the layout with AdLayoutBuilder and shows
 * either the ad or the close icon. onStart then calls fillData, which finds views by numeric id,
 * orders the method list with the last-used method first and shows either the gallery or the
 * detail panel. selectMethod sets which texts are visible for each method and reads prices from
 * ConfigStore. State is shared through singletons (ConfigStore, AppConfig, PurchaseState,
 * PaymentSession) and the statics ActivityState.savedIndex and DeviceHelper.screenState, and
 * listener classes get this dialog to call back into it.
 */
package com.zalleria.payment2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.zalleria.config.AppConfig;
import com.zalleria.config.ConfigStore;
import com.zalleria.config.Environment2;
import com.zalleria.billing.PaymentMethod;
import com.zalleria.config.PaymentSession;
import com.zalleria.billing.ProductInfo;
import com.zalleria.config.PurchaseState;
import com.zalleria.data.ProductDatabase;
import com.zalleria.dialogs.DeviceHelper;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.layout.AdLayoutBuilder;
import com.zalleria.layout.HeaderBarBuilder;
import com.zalleria.layout.LocaleResolver;
import com.zalleria.state.ActivityState;
import com.zalleria.strings.LocalizedStrings;
import com.paypal.android.MEP.a_2;
import com.zong.android.engine.activities.ZongPaymentRequest;
import com.zong.android.engine.provider.ZongPhoneManager;
import com.zong.android.engine.ui.ZongUI;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

/**
 * Dialog that lists payment methods and shows purchase details; its views exist only after
 * onCreate sets the content view, and its fields are filled in onStart.
 */
public final class PaymentDialog extends Dialog {

	/**
	 * Static flag read through isReady.
	 */
	static boolean ready;
    private ImageView sandboxBadge;

    /**
     * Method names shown in the gallery, in display order; fillData builds it only when it is null
     * or empty, so a list set beforehand is kept.
     */
    ArrayList paymentList;
    /**
     * Active methods from ConfigStore that are not already in paymentList, because filterMethods
     * removes those; showOptionsDialog takes its items from this list.
     */
    ArrayList availableList;

    ProductGalleryAdapter adapter;
    AlertDialog optionsDialog;
    String pendingMethod = "";

    Context context;
    TextView primaryDetailText;
    View contentView;
    
    LocalizedStrings strings;
    BroadcastReceiver resultReceiver;
    LinearLayout detailLayout;
    LinearLayout contentLayout;
    Gallery paymentGallery;
	DeviceHelper deviceHelper;
	ProgressDialog progressDialog;

	TextView messageText;
    TextView descriptionText;
    TextView totalText;
    TextView balanceText;
    TextView remainingText;
    
    CheckBox agreeCheckBox;
    
    private TextView productNameText;
    private TextView appNameText;
    private TextView hintText;
    private TextView linkText;
    private TextView termsText;
    
    private Button confirmButton;
    private Button backButton;
    private Button restoreButton;
    private Button buyButton;
    
    private ImageView closeIcon;
    private ImageView methodIcon;
    
    /**
     * PayPal checkout object set by initPaypal; loadCheckoutButton builds checkoutView from it, so
     * initPaypal must run before either of them.
     */
    com.paypal.android.MEP.e paypalCheckout;
    a_2 checkoutView;
    /**
     * Source of the environment name and the country code; it is a different object from the
     * SharedPreferences local that fillData calls settings.
     */
    ProductDatabase settings = new ProductDatabase();
    private ArrayList paymentOptions;
    /**
     * Balance minus price in cents, worked out in fillData; the remaining line is shown only when
     * this is above zero.
     */
    private int extraAmount = 0;
    /**
     * Set by filterMethods when no extra active methods remain and the environment is not SANDBOX.
     */
    boolean noMethodsLeft = false;

    String entryUrl = "";
    final Handler uiHandler = new Handler();

    /**
     * Display name of the chosen method; an empty string means none is chosen and the gallery is
     * shown.
     */
    String selectedMethod;
    int selectedIndex = 0;

    boolean active = true;
    
    /**
     * Runs the login and start tasks that selectMethod posts with a 200 ms delay.
     */
    final Handler delayHandler = new Handler();

    final Runnable showTask = new ShowPaymentTask(this);
    final Runnable hideTask = new HidePaymentTask(this);
    /**
     * Last method that selectMethod handled; a repeat call with the same name returns at once, so
     * clearing this is the only way to re-run that method's setup.
     */
    private String currentMethod = "";
    private AdView adView;
    
    final Handler handler;
    
    /**
     * Uses the translucent theme, and takes the localized strings from the context's current
     * locale; every method-name comparison in this class matches against these strings.
     */
    public PaymentDialog(final Context context) {
        super(context, android.R.style.Theme_Translucent);
        this.context = context;
        this.deviceHelper = new DeviceHelper(this.context);
        strings = LocaleResolver.forLocale(this.context.getResources().getConfiguration().locale);
        handler = new DialogHandler(this);
    }

    /**
     * Puts the PayPal checkout view in place of the confirm button and shows only the description
     * and total. It uses the view built by loadCheckoutButton.
     */
    void showCheckoutButton() {
        this.contentLayout.removeAllViews();
        this.contentLayout.addView(this.checkoutView);
        this.descriptionText.setVisibility(View.VISIBLE);
        this.primaryDetailText.setVisibility(View.GONE);
        this.balanceText.setVisibility(View.GONE);
        this.totalText.setVisibility(View.VISIBLE);
        this.remainingText.setVisibility(View.GONE);
        this.messageText.setVisibility(View.GONE);
    }

    /**
     * Shows an alert whose positive and negative buttons are handled by ConfirmPositiveListener
     * and ConfirmNegativeListener, both given this dialog.
     */
    void showConfirmDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(this.strings.getConfirmTitle());
        builder.setMessage(this.strings.getConfirmMessage());
        builder.setPositiveButton(this.strings.getConfirmPositive(), new ConfirmPositiveListener(PaymentDialog.this, context));
        builder.setNegativeButton(this.strings.getConfirmNegative(), new ConfirmNegativeListener(PaymentDialog.this));
        builder.create();
        builder.show();
    }

    /**
     * Shows a message that cannot be cancelled, so the OK button and its ResultOkListener are the
     * only way out. Its label is resolved from the given context's locale. Any failure while
     * showing it is logged and not thrown.
     */
    void showResultDialog(final Context context, final String message) {
        final LocalizedStrings localized = LocaleResolver.forLocale(context.getResources().getConfiguration().locale);
        try {
            AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setMessage(message);
            dialog.setCancelable(false);
            dialog.setButton(localized.getOkLabel(), new ResultOkListener(PaymentDialog.this));
            dialog.show();
        } catch (Exception e) {
            Logger.log("Error in show result register", e.getMessage());
        }
    }

    /**
     * Single-choice list built from availableList with nothing preselected (-1). The list argument
     * goes only to the listener, and the created dialog is kept in optionsDialog.
     */
    void showOptionsDialog(final Context context, final ArrayList list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String[] items = new String[this.availableList.size()];
        this.availableList.toArray(items);
        builder.setSingleChoiceItems(items, -1, new OptionSelectListener(PaymentDialog.this, list));
        this.optionsDialog = builder.create();
        this.optionsDialog.show();
    }

	/**
	 * Writes the bold price for a method into totalText and does nothing for GOOGLE_MARKET. The
	 * product map must hold a ProductInfo keyed by the method's toString.
	 */
	private void showPrice(final PaymentMethod paymentMethod) {
		
		boolean showPayButton = false;
		
		if (paymentMethod != PaymentMethod.GOOGLE_MARKET) {
		    showPayButton = true;
		}
		
		if (showPayButton) {
			
			final ProductInfo productInfo = (ProductInfo) ConfigStore.getInstance().getProductMap().get(paymentMethod.toString());
			DecimalFormat formatter = new DecimalFormat("###,##0");
			String price = formatter.format(productInfo.price);
			// CHERRY_CREDITS and VC are shown without decimals and every other method with two; a
			// price of 1234.6 shows as "1,235" in the first case and "1,234.60" in the second,
			// with the product's prefix and suffix around it.
			if ((paymentMethod == PaymentMethod.CHERRY_CREDITS)||(paymentMethod == PaymentMethod.VC)) {
			    formatter = new DecimalFormat("###,##0");
			    price  = formatter.format(productInfo.price);
			}
			else {
			    formatter = new DecimalFormat("###,##0.00");
			    price = formatter.format(productInfo.price);
			}
			Logger.log("Product Price", productInfo.prefix + price + productInfo.suffix);
			totalText.setText(Html.fromHtml(" <b>" + productInfo.prefix + price + productInfo.suffix + "</b>"));
			totalText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Sets up the detail panel for a method given by its localized display name. It first puts the
	 * confirm button back as the only content, then each branch sets which texts are visible, and
	 * each branch except the market one records the name in PaymentSession. Names that match no
	 * branch only reset the content and log.
	 */
	void selectMethod(final String method) {

        if (method.equals(currentMethod)) {
            return;
        }
        currentMethod = method;

        contentLayout.removeAllViews();
        contentLayout.addView(confirmButton);

        Log.i("<< ZalleRia >>", method + " is Selected");
        if (method.equals(strings.getMethodMarket())) {

            this.primaryDetailText.setVisibility(View.GONE);
            this.totalText.setVisibility(View.GONE);
            this.messageText.setVisibility(View.GONE);

            // Market readiness is only logged here; it does not change what is shown.
            if (AppConfig.getInstance().marketReady) {
                Log.i("<< ZalleRia >>", "Android market is ready");
            } else {
                Log.i("<< ZalleRia >>", "Google market is unavaiable. Please check the Android market is installed in your phone.");
                Log.i("Android Reference URL", "http://developer.android.com/guide/market/billing/billing_overview.html#billing-limitations");
            }
        } else if (method.equals(strings.getMethodAlipay())) {
			try {
				descriptionText.setVisibility(View.VISIBLE);
			    primaryDetailText.setVisibility(View.GONE);
			    balanceText.setVisibility(View.GONE);
			    remainingText.setVisibility(View.GONE);
			    messageText.setVisibility(View.GONE);
			    PaymentSession.getInstance().setSelectedMethod(strings.getMethodAlipay());
			    Log.e("Alipay", "Starting Alipay...");

                this.showPrice(PaymentMethod.ALIPAY);
                this.messageText.setVisibility(View.GONE);
                // AlipayStartTask is posted only when Alipay is not marked ready or is not
                // installed on the device.
                if (!(AppConfig.getInstance().alipayReady && PaymentHelper.isAlipayInstalled(this.context))) {
                    this.delayHandler.postDelayed(new AlipayStartTask(PaymentDialog.this), 200);
                }
            } catch (Exception e) {
                Logger.log("Alipay Install exception",e.getMessage());
            }

        } else if (method.equals(strings.getMethodVc())) {
            PaymentSession.getInstance().setSelectedMethod(strings.getMethodVc());
            PurchaseState purchaseState = PurchaseState.getInstance();
            this.messageText.setVisibility(View.GONE);
            // An empty purchaseKey means no VC login yet: the gallery index is saved and
            // screenState is set to "screen_purchase", and fillData checks both when the dialog is
            // shown again after VcLoginTask.
            if (purchaseState.purchaseKey.equals("")) {
                ActivityState.savedIndex = this.selectedIndex;
                this.delayHandler.postDelayed(new VcLoginTask(PaymentDialog.this), 200);
                DeviceHelper.screenState = "screen_purchase";
            } else if (!purchaseState.pendingOrderId.trim().equalsIgnoreCase("") &&
                    DeviceHelper.isVcAvailable()) {
                // With a pending order and VC available, the full detail view is shown, including
                // balance and remaining amount.
                this.showPrice(PaymentMethod.VC);
                primaryDetailText.setText("");
                paymentGallery.setVisibility(View.VISIBLE);
                appNameText.setVisibility(View.VISIBLE);
                productNameText.setVisibility(View.VISIBLE);
                primaryDetailText.setVisibility(View.VISIBLE);
                balanceText.setVisibility(View.VISIBLE);
                remainingText.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
                totalText.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                descriptionText.setVisibility(View.VISIBLE);
            } else {
                // Every other VC case saves the index and starts VcStartTask after 200 ms.
                ActivityState.savedIndex = this.selectedIndex;
                this.delayHandler.postDelayed(new VcStartTask(PaymentDialog.this), 200);
            }
        } else if (method.equals(strings.getMethodPaypal())) {
            PaymentSession.getInstance().setSelectedMethod(strings.getMethodPaypal());
            this.showPrice(PaymentMethod.PAYPAL);
            // PaypalThread does the PayPal setup off the UI thread after the price is shown.
            new PaypalThread(this).start();
        } else if (method.equals(strings.getMethodZong())) {
            PaymentSession.getInstance().setSelectedMethod(strings.getMethodZong());
            this.paymentGallery.setVisibility(View.VISIBLE);
            this.primaryDetailText.setVisibility(View.GONE);
            this.balanceText.setVisibility(View.GONE);
            this.remainingText.setVisibility(View.GONE);
            this.appNameText.setVisibility(View.VISIBLE);
            this.productNameText.setVisibility(View.VISIBLE);
            this.backButton.setVisibility(View.VISIBLE);
            this.confirmButton.setVisibility(View.VISIBLE);
            this.descriptionText.setVisibility(View.VISIBLE);
            // Both SMS methods show the SMS notice and the total; this one leaves the total text
            // at its default size.
            this.messageText.setVisibility(View.VISIBLE);
            this.messageText.setText(this.strings.getSmsNotice());
            this.totalText.setVisibility(View.VISIBLE);
            this.showPrice(PaymentMethod.ZONG);

        } else if (method.equals(strings.getMethodMacrokiosk())) {
            PaymentSession.getInstance().setSelectedMethod(strings.getMethodMacrokiosk());
            this.paymentGallery.setVisibility(View.VISIBLE);
            this.primaryDetailText.setVisibility(View.GONE);
            this.balanceText.setVisibility(View.GONE);
            this.remainingText.setVisibility(View.GONE);
            this.appNameText.setVisibility(View.VISIBLE);
            this.productNameText.setVisibility(View.VISIBLE);
            this.backButton.setVisibility(View.VISIBLE);
            this.confirmButton.setVisibility(View.VISIBLE);
            this.descriptionText.setVisibility(View.VISIBLE);
            this.messageText.setVisibility(View.VISIBLE);
            this.messageText.setText(this.strings.getSmsNotice());
            this.totalText.setVisibility(View.VISIBLE);
            // Only this SMS method enlarges the total text, to 20.
            this.totalText.setTextSize(20);
            this.showPrice(PaymentMethod.MACROKIOSK);

        } else if (method.equals(strings.getMethodMol())) {
            final ConfigStore config = ConfigStore.getInstance();
            NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
            formatter.format(config.getAmountCents() / 100.0F).substring(1);
            this.showPrice(PaymentMethod.MOL);
            descriptionText.setVisibility(View.VISIBLE);
		    primaryDetailText.setVisibility(View.GONE);
		    balanceText.setVisibility(View.GONE);
		    remainingText.setVisibility(View.GONE); 
		    messageText.setVisibility(View.GONE);
		    PaymentSession.getInstance().setSelectedMethod(strings.getMethodMol());
		    
		} else if (method.equals(strings.getMethodCherry())) {
		    try {
		    	final ConfigStore config = ConfigStore.getInstance();
			    final NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
			    formatter.format(config.getAmountCents() / 100.0F).substring(1);
			    descriptionText.setVisibility(View.VISIBLE);
			    primaryDetailText.setVisibility(View.GONE);
			    balanceText.setVisibility(View.GONE);
			    remainingText.setVisibility(View.GONE); 
			    messageText.setVisibility(View.GONE);
			    this.showPrice(PaymentMethod.CHERRY_CREDITS);
			    PaymentSession.getInstance().setSelectedMethod(strings.getMethodCherry());
		    }
	        catch(Exception e) {
	        	e.getMessage();
			    Logger.logStackTrace();
	        	e.printStackTrace();
	        }

		} else if (method.equals(strings.getMethodAmazon())) {
		    final ConfigStore config = ConfigStore.getInstance();
		    final NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
		    formatter.format(config.getAmountCents() / 100.0F).substring(1);
		    this.showPrice(PaymentMethod.AMAZON);
		    descriptionText.setVisibility(View.VISIBLE);
		    primaryDetailText.setVisibility(View.GONE);
		    balanceText.setVisibility(View.GONE);
		    remainingText.setVisibility(View.GONE); 
		    messageText.setVisibility(View.GONE);
		    PaymentSession.getInstance().setSelectedMethod(strings.getMethodAmazon());
		}
		Logger.log("position","index "+ActivityState.savedIndex);
		return;
    }

    /**
     * Delegates the purchase-permission check to the given DeviceHelper.
     */
    public static boolean checkPurchase(DeviceHelper deviceHelper2, Context context) {
    	return deviceHelper2.isPurchaseAllowed(context);
	}

	/**
	 * Maps a localized method name to an icon loaded from a classpath resource path, and returns
	 * null for any other name. Both SMS methods share one image.
	 */
	final Drawable getMethodIcon(final String method) {

        Drawable methodIcon = null;

        if (method.equals(strings.getMethodMarket())) {
            methodIcon = PaymentHelper.loadDrawable(context, "com/move/drawableresource/market.png");
        } else if (method.equals(strings.getMethodMol())) {
            methodIcon = PaymentHelper.loadDrawable(context, "com/move/drawableresource/mol.png");
        } else if (method.equals(strings.getMethodAlipay())) {
            methodIcon = PaymentHelper.loadDrawable(context, "com/move/drawableresource/alipay.png");
        } else if (method.equals(strings.getMethodCherry())) {
            methodIcon = PaymentHelper.loadDrawable(context, "com/move/drawableresource/cherry.png");
        } else if (method.equals(strings.getMethodPaypal())) {
            methodIcon = PaymentHelper.loadDrawable(context, "com/move/drawableresource/paypal.png");
        } else if (method.equals(strings.getMethodZong())) {
        	methodIcon = PaymentHelper.loadDrawable(context, "com/move/drawableresource/sms.png");
        } else if (method.equals(strings.getMethodMacrokiosk())) {
            methodIcon = PaymentHelper.loadDrawable(context, "com/move/drawableresource/sms.png");
        } else if (method.equals(strings.getMethodAmazon())) {
            methodIcon = PaymentHelper.loadDrawable(context, "com/move/drawableresource/amazon.png");
        } else if (method.equals(strings.getMethodVc())) {
            methodIcon = PaymentHelper.loadDrawable(context, "com/move/drawableresource/vc.png");
        }

        return methodIcon;
    }

    /**
     * Builds a ZongPaymentRequest from ConfigStore, AppConfig, the phone state and the country
     * code, then launches ZongUI for a result with request code 3 and dismisses this dialog. Any
     * exception, including a failed lookup or a malformed entry point, is only logged, and then no
     * activity starts.
     */
    void startZongPayment() {
        final String entryPoint = ConfigStore.getInstance().getEntryPointUrl().trim();
        try {
            Logger.log("Entry Point URL", entryPoint);
            Logger.log("simOP", ZongPhoneManager.getInstance().getPhoneState(this.context).getSimOp());
            Logger.log("Country code", this.settings.getCountryCode(this.context));
            final String transactionRef = ConfigStore.getInstance().getTransactionRef();
            ZongPaymentRequest request = new ZongPaymentRequest();
            request.setSimulationMode(false);
            request.setDebugMode(false);
            // The country is upper-cased before it is set on the request.
            request.setCountry(this.settings.getCountryCode(this.context).toUpperCase());
            request.setAppName(AppConfig.getInstance().appName);
            request.setCustomerKey("YOUR_ZONG_CUSTOMER_KEY");
            request.setLang("en");
            request.setTransactionRef(transactionRef);
            // The phone number is looked up with the upper-cased ISO country of the SIM.
            request.setPhoneNumber(ZongPhoneManager.getInstance().getPhoneState(this.context)
                    .getMsisdn(ZongPhoneManager.getInstance().getPhoneState(this.context).getSimIsoCountry().toUpperCase()));
            request.setMno(ZongPhoneManager.getInstance().getPhoneState(this.context).getSimOp());
            request.setCurrency(ConfigStore.getInstance().getCurrency());
            Logger.log("Transaction Ref", transactionRef);
            // The entry point carries the purchase key as its query part
            int keyIndex = entryPoint.indexOf("?purchaseKey=");
            String purchaseKey = URLDecoder.decode(entryPoint.substring("?purchaseKey=".length() + entryPoint.indexOf("?purchaseKey=")));
            String url = entryPoint.substring(0, keyIndex);
            float amount = ConfigStore.getInstance().getPrice();
            Logger.log("URL", url);
            request.setUrl(url);
            // A single price point with quantity 1, labelled "app - product" and described as
            // product, currency and formatted price.
            request.addPricePoint(purchaseKey, amount, 1,
                    AppConfig.getInstance().appName + " - " + ConfigStore.getInstance().getProductName(),
                    ConfigStore.getInstance().getProductName() + " - " + ConfigStore.getInstance().getCurrency() + " "
                            + PaymentHelper.formatPrice(Float.toString(ConfigStore.getInstance().getPrice())));
            Logger.log("Payment Request", "purchaseKey = " + purchaseKey + ", amount = " + amount
                    + ", quantity = 1, label = " + ConfigStore.getInstance().getProductName());
            PaymentSession.getInstance().setPaymentUrl(entryPoint);
            if (!entryPoint.equals("") && entryPoint != null) {
                Intent intent = new Intent(this.context, ZongUI.class);
                intent.putExtra("com.zong.intent.Request", request);
                ((Activity) this.context).startActivityForResult(intent, 3);
                this.dismiss();
            } else {
                PaymentHelper.showAlert(this.context, this.deviceHelper.getErrorTitle(), this.deviceHelper.getErrorMessage());
            }
        } catch (Exception e) {
            Logger.log("Error in ZongPayment", e.getMessage());
        }
    }

    /**
     * Returns the static ready flag.
     */
    public static boolean isReady() {
        return PaymentDialog.ready;
    }

	/**
	 * Delegates the status check to the given DeviceHelper.
	 */
	public static boolean checkStatus(DeviceHelper deviceHelper2, Context context) {
		return deviceHelper2.isStatusReady(context);
	}

    /**
     * Binds views by the numeric ids used in the built layout, builds the method lists, restores
     * the saved selection and fills in the product texts. It returns false only when it ends the
     * VC flow by finishing the activity, and true in every other case, including when it catches
     * an error.
     */
    private boolean fillData() {

        this.contentLayout = (LinearLayout) this.findViewById(901);
        this.paymentGallery = (Gallery) this.findViewById(501);

        this.appNameText = (TextView) this.findViewById(101);
        this.productNameText = (TextView) this.findViewById(102);
        this.primaryDetailText = (TextView) this.findViewById(103);
        this.balanceText = (TextView) this.findViewById(104);
        this.remainingText = (TextView) this.findViewById(105);
        this.messageText = (TextView) this.findViewById(109);
        this.backButton = (Button) this.findViewById(204);

        this.linkText = (TextView) this.findViewById(110);
        this.confirmButton = (Button) this.findViewById(203);
        this.totalText = (TextView) this.findViewById(107);
        this.descriptionText = (TextView) this.findViewById(106);

        this.termsText = (TextView) this.findViewById(402);
        this.agreeCheckBox = (CheckBox) this.findViewById(401);
        this.restoreButton = (Button) this.findViewById(905);
        this.detailLayout = (LinearLayout) this.findViewById(306);

        this.termsText.setText(Html.fromHtml(this.strings.getTermsHtml()));

        this.balanceText.setVisibility(View.GONE);
        this.methodIcon = (ImageView) this.findViewById(303);
        this.remainingText.setVisibility(View.GONE);
        this.buyButton = (Button) this.findViewById(305);
        this.hintText = (TextView) this.findViewById(302);
        
        // The restore button is hidden in the MARKET_READY environment.
        if(this.settings.getEnvironment(this.context).equals(Environment2.MARKET_READY.name())){
            this.restoreButton.setVisibility(View.GONE);
        }
        
        this.buyButton.setOnClickListener(new BackToListListener(PaymentDialog.this));

        final Context context = this.context;
        final SharedPreferences settings = context.getSharedPreferences("Gamebox", 0);
        final LocalizedStrings strings = LocaleResolver.forLocale(context.getResources().getConfiguration().locale);
        // The last payment method comes from the "Gamebox" preferences. In LIVE it defaults to the
        // market name and elsewhere to "", which leaves the gallery shown.
        this.selectedMethod = this.settings.getEnvironment(context).equals(Environment2.LIVE.name())?settings.getString("Last Payment", strings.getMethodMarket()):settings.getString("Last Payment","");
		boolean exist = false;

        // A remembered market choice is dropped unless the market is in the method order, is
        // active and is marked ready.
        if (!((ConfigStore.getInstance().getMethodOrder().contains(this.strings.getMethodMarket()))&&
        		(ConfigStore.getInstance().getActiveMethods().contains(this.strings.getMethodMarket()))&&(AppConfig.getInstance().marketReady)) && this.selectedMethod.equalsIgnoreCase(this.strings.getMethodMarket())) {
            this.selectedMethod = "";
        }

        if (this.paymentList == null||this.paymentList.size() == 0) {
            paymentOptions=ConfigStore.getInstance().getMethodOrder();
			for(Object pay:paymentOptions){
				if(((String)pay).equals(this.selectedMethod)){
					exist=true;
					break;
				}
			}
			// A remembered method missing from the order is appended and then moved to the front.
			if(!selectedMethod.equals("")) {
				if (!exist) {
					paymentOptions.add(this.selectedMethod);
				}
				// Move the last used method to the front of the list
				while (paymentOptions.indexOf(this.selectedMethod) != 0) {
					// Each pass swaps the method one place to the left; [A, B, C] with C
					// remembered becomes [A, C, B] and then [C, A, B]. The loop ends because the
					// method is always in the list by now.
					int position = paymentOptions.indexOf(this.selectedMethod);
					Collections.swap(paymentOptions, position, position - 1);
				}
			}
			this.paymentList=paymentOptions;
        }
        final PurchaseState purchaseState = PurchaseState.getInstance();
        // On return from the VC login flow, the activity is finished and screenState cleared if
        // there is no pending order or VC is not available.
        if((DeviceHelper.screenState.equals("screen_purchase"))&&(this.selectedMethod.equals(this.strings.getMethodVc()))){
            if(purchaseState.pendingOrderId.trim().equalsIgnoreCase("")) {
            	DeviceHelper.screenState="";
                PaymentHelper.finishAfterPayment((Activity) this.context, this);
                return false;
            }
            if(!DeviceHelper.isVcAvailable()){
            	DeviceHelper.screenState="";
                PaymentHelper.finishAfterPayment((Activity) this.context, this);
                return false;
            }
        }
        // filterMethods must run after paymentList is set, since it removes from availableList
        // every name that paymentList already holds.
        this.availableList = ConfigStore.getInstance().getActiveMethods();
        this.filterMethods();

        this.adapter = new ProductGalleryAdapter(PaymentDialog.this, this.paymentList);
        this.paymentGallery.setAdapter(this.adapter);
        this.paymentGallery.setSpacing(0);
        
		DisplayMetrics metrics = new DisplayMetrics();
		((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Shifts the gallery with a left margin of minus yOrigin: a width of 180 gives yOrigin -10
		// (margin +10), and a width of 455 gives 255 (margin -255).
		int width = metrics.widthPixels - 25;
		int yOrigin;
		if (width <= 200) {
			yOrigin = width / 2 - 100;
		} else {
			try {
				yOrigin = width - 200;
			} catch (Exception e) {
				Logger.log("Error in fill data", e.getMessage());
				return true;
			}
		}
		ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) this.paymentGallery.getLayoutParams();
		marginParams.setMargins(-yOrigin, marginParams.topMargin, marginParams.rightMargin,
				marginParams.bottomMargin);
		this.paymentGallery.requestLayout();
		// Restores the saved gallery position and runs selectMethod for it directly; an index
		// outside the list throws and is ignored.
		if (ActivityState.savedIndex != -1) {
			try {
				this.paymentGallery.setSelection(ActivityState.savedIndex);
				this.selectedMethod = (String) this.paymentList.get(ActivityState.savedIndex);
				this.selectedIndex = ActivityState.savedIndex;
				this.selectMethod(this.selectedMethod);
			} catch (Exception ignored) {
			}
		}
		Logger.log("index_____", ActivityState.savedIndex);
		Logger.log("Selected payment", selectedMethod);

		// A single method is chosen automatically, so updateSelection shows its detail panel
		// instead of the gallery.
		if (this.paymentList.size() == 1) {
            this.selectedMethod = (String) this.paymentList.get(0);
        }
        this.updateSelection();

        this.detailLayout.setOnClickListener(new ReturnToListListener(PaymentDialog.this));
        this.paymentGallery.setOnItemClickListener(new ItemClickListener(this));
        this.termsText.setOnClickListener(new PriceClickListener(PaymentDialog.this));
        this.restoreButton.setOnClickListener(new RestoreClickListener(PaymentDialog.this));
		
		((TextView) findViewById(HeaderBarBuilder.titleLabelId)).setText(this.strings
                .getHeaderTitle());
		// The sandbox badge stays visible only in the SANDBOX environment.
		if(!(new ProductDatabase().getEnvironment(this.context).trim().equalsIgnoreCase(Environment2.SANDBOX.name()))) {
			this.sandboxBadge = (ImageView) this.findViewById(206);
			this.sandboxBadge.setVisibility(View.GONE);
		}

        // The restore link is hidden when a purchase key exists or the product is CONSUMABLE.
        // Setting its text does not change its visibility.
        if (!PurchaseState.getInstance().purchaseKey.equals("")) {
            this.linkText.setVisibility(View.GONE);
        }

        this.linkText.setText(Html.fromHtml("<u>" + this.strings.getRestoreLabel() + "</u>"));
        if(ConfigStore.getInstance().getProductType().equals("CONSUMABLE")){
            this.linkText.setVisibility(View.GONE);
        }
        
        this.linkText.setOnClickListener(new LinkClickListener(PaymentDialog.this));
        if (ActivityState.savedIndex != -1) {
        	this.paymentGallery.setSelection(ActivityState.savedIndex);
		}
        final ConfigStore config = ConfigStore.getInstance();
        final AppConfig appConfig = AppConfig.getInstance();
        try {

			this.productNameText.setText(Html.fromHtml(this.strings.getProductLabel() + " <b>" + config
			            .getProductName() + "</b> "));

			this.appNameText.setText(Html.fromHtml(this.strings.getAppLabel() + " <b>" + appConfig.appName
			          + "</b> "));

			if (!purchaseState.purchaseKey.equals("")) {

			    this.balanceText.setText(Html.fromHtml("<b>" + this.strings.getBalanceLabel() + "</b> " + purchaseState.balanceAmount));
				try {
		            // The balance string is parsed as an integer, and "500" with a price of 300
		            // cents gives 200. If parsing fails, extraAmount keeps its old value, 0 at
		            // first.
		            this.extraAmount = Integer.parseInt(purchaseState.balanceAmount) - config.getAmountCents();
					
				} catch (Exception e) {
					Logger.log("Error in ",e.getMessage());
					
				}
			}

			String detailLabel = "";

			if (config.getProductType().equals("CONSUMABLE")) {
			    detailLabel = "<b>" + this.strings.getConsumableNote() + "</br>";
			    this.descriptionText.setTextColor(Color.RED);

			} else if (config.getProductType().equals("SUBSCRIPTION")) {
			    // Subscription length is shown in hours below 24 and otherwise as days plus hours,
			    // so 50 gives 2 days and 2 hours. A duration that is not a number throws into the
			    // outer catch, and the description is left unset.
			    final int configHours = Integer.parseInt(config.getDurationHours());
			    if (configHours < 24) {
			        detailLabel = "<b>" + this.strings.getDurationLabel() + " </b>" + config.getDurationHours() + this.strings.getHoursUnit();
			    } else {
			        detailLabel = "<b>" + this.strings.getDurationLabel() + " </b>" + (configHours / 24) + this.strings.getDaysUnit() + (configHours - (configHours / 24) * 24) + this.strings.getHoursUnit();
			    }
			}
			this.descriptionText.setText(Html.fromHtml(detailLabel));

			if (this.extraAmount > 0 ) {
			    this.remainingText.setText(Html.fromHtml("<b>" + this.strings.getRemainingLabel() + "</b> " + String.valueOf(this.extraAmount)));
			    this.descriptionText.setText(Html.fromHtml(detailLabel));
			} else {
				this.remainingText.setText("");
			}
		} catch (Exception e) {
			Logger.log("Error in fill data",e.getMessage());
			
		}
        return true;
    }

    /**
     * Shows the gallery when no method is chosen. Otherwise it shows the method's icon, a carrier
     * hint for the two SMS methods and the detail panel, then runs selectMethod.
     */
    final void updateSelection() {

        if (this.selectedMethod.equals("")) {
		    this.paymentGallery.setVisibility(View.VISIBLE);
			this.detailLayout.setVisibility(View.GONE);
        } else {
            this.methodIcon.setImageDrawable(this.getMethodIcon(this.selectedMethod));
			this.paymentGallery.setVisibility(View.GONE);
		    if (this.selectedMethod.equals(this.strings.getMethodMacrokiosk()) || this.selectedMethod.equals(this.strings.getMethodZong())) {
		        this.hintText.setText(this.strings.getCarrierPrefix() + PaymentHelper.getCarrierName(this.context) + this.strings.getCarrierSuffix());
		        this.hintText.setVisibility(View.VISIBLE);
		    } else {
		        this.hintText.setVisibility(View.GONE);
		    }
			this.detailLayout.setVisibility(View.VISIBLE);
			this.selectMethod(this.selectedMethod);
		}
		
	}

    /**
     * Builds the checkout view from paypalCheckout, weighted 1.0 and with margins scaled by the
     * screen factor; a scale of 1.5 gives a bottom margin of 7 and a top margin of 1.
     */
    final void loadCheckoutButton() {
    	Logger.log("Load Checkout Button","Load Check out Button");
		checkoutView = paypalCheckout.a(context, 0, 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.FILL_PARENT, 1.0f);
        float scale = PaymentHelper.getScaleFactor((Activity) this.context);
        params.bottomMargin = (int) (5.0f * scale);
	    params.topMargin = (int) (1.0f * scale);
		checkoutView.setLayoutParams(params);
		checkoutView.setOnClickListener(new CheckoutClickListener(PaymentDialog.this));
    }

    /**
     * Removes from availableList every name also found in paymentList, and does nothing when
     * paymentList is null. If paymentList holds a name twice, the second remove throws
     * IllegalStateException, which the empty catch swallows.
     */
    final void filterMethods() {
        final Iterator it = availableList.iterator();
        while (it.hasNext() && this.paymentList != null) {
            final String available = (String) it.next();
            for (final String listed : (ArrayList<String>) this.paymentList) {
                try {
                    if (listed.equals(available)) {
                        it.remove();
                    }
                } catch (Exception e) {
                }
            }
        }

        if (this.availableList.size() == 0) {
            if (!(this.settings.getEnvironment(this.context).equals(Environment2.SANDBOX.name()))) {
                noMethodsLeft = true;
            }
        }
    }

    /**
     * Reuses the existing PayPal library instance when there is one. Otherwise it creates one from
     * the transformed byte string and sets its locale and flags. Either way it then builds the
     * checkout button.
     */
    void initPaypal() {
        if (com.paypal.android.MEP.e.a() == null) {
            final Context context = this.context;
            byte[] bytes = "?OP.;69<9@;=\\U?A>FDEb".getBytes();
            // Shift each byte back to decode the stored value
            for (int index = 0; index < bytes.length; index++) {
                bytes[index] -= index - 2;
            }
            this.paypalCheckout = com.paypal.android.MEP.e.a(context, new String(bytes), 1);
            this.paypalCheckout.a("en_US");
            this.paypalCheckout.a(0);
            this.paypalCheckout.b(false);
            this.paypalCheckout.c(false);
        } else {
            this.paypalCheckout = com.paypal.android.MEP.e.a();
        }
        this.loadCheckoutButton();
    }

    public final String getEntryUrl() {
        return this.entryUrl;
    }

    /**
     * Sets up a window with no title and a blurred background, then builds the content. The ad is
     * shown only when ads are enabled and the game box app is installed, and then the close icon
     * is hidden. super.onCreate runs last, after the views exist.
     */
    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

        this.setContentView(AdLayoutBuilder.buildLayout((Activity) this.context));

        this.closeIcon = (ImageView) this.findViewById(906);
        this.closeIcon.setOnClickListener(new CloseClickListener(this));

        
        this.adView = (AdView) findViewById(999);
        
        if (AppConfig.getInstance().adsEnabled) {
        	final boolean gameInstalled = PaymentHelper.isGameBoxInstalled(this.context);
        	if(gameInstalled) {
        		this.adView.loadAd(new AdRequest());
        		this.closeIcon.setVisibility(View.GONE);
        		this.adView.setVisibility(View.VISIBLE);
        	}
        	else {
        		this.closeIcon.setVisibility(View.VISIBLE);
        		this.adView.setVisibility(View.GONE);
        	}
        }else {
        	this.closeIcon.setVisibility(View.GONE);
        	this.adView.setVisibility(View.GONE);
        }

        
        super.onCreate(savedInstanceState);
    }

    /**
     * Back is consumed and ends the flow through finishAfterPayment rather than a plain dismiss.
     */
    @Override  
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            PaymentHelper.finishAfterPayment((Activity) this.context, this);
            return true;
    	}
        else {
            return super.onKeyDown(keyCode, event);
        }
    }
    
    /**
     * fillData runs on every start. The confirm and back listeners are set afterwards because
     * fillData is what finds those buttons. They are set even when fillData returns false, since
     * it finds them before any early return.
     */
    @Override 
	protected final void onStart() {
	    super.onStart();
	    this.fillData();
	    this.confirmButton.setOnClickListener(new PurchaseClickListener(PaymentDialog.this));
        this.backButton.setOnClickListener(new CancelClickListener2(PaymentDialog.this));

	}
}

package com.zalleria.config;

import android.content.Context;

import com.zalleria.billing.PaymentMethod;
import com.zalleria.billing.ProductInfo;
import com.zalleria.data.ProductDatabase;
import com.zalleria.layout.LocaleResolver;
import com.zalleria.strings.LocalizedStrings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A product: as a record, the row ProductDatabase stores; as the instance, the product being
 * bought, with the payment methods and prices the billing server gave for it.
 */
public final class ConfigStore {

    private static final ConfigStore instance = new ConfigStore();

    /** The billing server's products by id, as DeviceHelper.downloadProducts got them. */
    private final Map<String, JSONObject> catalogue = new HashMap<String, JSONObject>();

    private String id = "";
    private String orderId = "";
    private String activationCode = "";
    private String productType = "";
    private String expiry = "";
    private String expiry2 = "";
    private String status = "";
    private String vat = "";
    private String userAccount = "";
    private String initialPrice = "";
    private float discount;
    private int price;

    private String productName = "";
    private int amountCents;
    private String currency = "";
    private String durationHours = "0";
    private String entryPointUrl = "";
    private String transactionRef = "";
    private String googleProductId = "";
    private String smsNumber = "";
    private String smsText = "";
    private String activationToken = "";
    private int purchaseState;
    private final Map<String, ProductInfo> productMap = new HashMap<String, ProductInfo>();
    /** The methods the page lists, and all the methods it may offer; labels in the user's language. */
    private final ArrayList<String> userPaymentOptions = new ArrayList<String>();
    private final ArrayList<String> defaultPaymentOptions = new ArrayList<String>();

    public static ConfigStore getInstance() {
        return instance;
    }

    /**
     * Keeps one of the billing server's products and returns its record for the database.
     */
    public ConfigStore putProduct(JSONObject product) {
        synchronized (catalogue) {
            catalogue.put(product.optString("id"), product);
        }
        ConfigStore record = new ConfigStore();
        record.id = product.optString("id");
        record.productType = product.optString("type");
        record.price = product.optInt("price");
        record.vat = product.optString("vat");
        record.expiry = product.optString("expiry");
        record.initialPrice = Integer.toString(record.price);
        return record;
    }

    /**
     * Makes the product with this id the one being bought, from the server's catalogue, or from
     * the stored row when the catalogue lacks it.
     */
    public void loadProduct(Context context, String productId) {
        JSONObject product;
        synchronized (catalogue) {
            product = catalogue.get(productId);
        }
        productMap.clear();
        userPaymentOptions.clear();
        defaultPaymentOptions.clear();
        if (product == null) {
            ConfigStore stored = new ProductDatabase().getProductById(context, productId);
            productType = stored.productType;
            price = stored.price;
            return;
        }
        productName = product.optString("name");
        productType = product.optString("type");
        price = product.optInt("price");
        amountCents = product.optInt("amountCents");
        currency = product.optString("currency");
        durationHours = product.optString("durationHours", "0");
        entryPointUrl = product.optString("entryPointUrl");
        transactionRef = product.optString("transactionRef");
        googleProductId = product.optString("googleProductId");
        smsNumber = product.optString("smsNumber");
        smsText = product.optString("smsText");
        LocalizedStrings strings = LocaleResolver.resolve(context.getResources().getConfiguration().locale);
        addLabels(product.optJSONArray("methods"), userPaymentOptions, strings);
        addLabels(product.optJSONArray("activeMethods"), defaultPaymentOptions, strings);
        JSONObject prices = product.optJSONObject("prices");
        for (Iterator<String> it = prices == null ? new ArrayList<String>().iterator() : prices.keys(); it.hasNext(); ) {
            String method = it.next();
            JSONObject entry = prices.optJSONObject(method);
            ProductInfo info = new ProductInfo();
            info.price = entry.optDouble("price");
            info.prefix = entry.optString("prefix");
            info.suffix = entry.optString("suffix");
            productMap.put(method, info);
        }
    }

    private static void addLabels(JSONArray methods, ArrayList<String> labels, LocalizedStrings strings) {
        for (int i = 0; methods != null && i < methods.length(); i++) {
            labels.add(PaymentMethod.valueOf(methods.optString(i)).label(strings));
        }
    }

    /**
     * Keeps the activation token for the product being bought: its row holds it from now on.
     */
    public void setActivationToken(String token) {
        this.activationToken = token;
    }

    public void save(Context context) {
        new ProductDatabase().updateActivationCode(activationToken, id, context);
    }

    public String getProductId() {
        return id;
    }

    public void setProductId(String productId) {
        this.id = productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductName() {
        return productName;
    }

    public int getPrice() {
        return price;
    }

    public int getAmountCents() {
        return amountCents;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDurationHours() {
        return durationHours;
    }

    /** The Zong payment's address, ending in "?purchaseKey=" and the key. */
    public String getEntryPointUrl() {
        return entryPointUrl;
    }

    public String getTransactionRef() {
        return transactionRef;
    }

    /** The product's id in Android Market; "" when it has none. */
    public String getGoogleProductId() {
        return googleProductId;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public String getSmsText() {
        return smsText;
    }

    /** The prices by PaymentMethod name. */
    public Map getProductMap() {
        return productMap;
    }

    /** The list the payment page shows; the caller may change its copy. */
    public ArrayList getMethodOrder() {
        return new ArrayList<String>(userPaymentOptions);
    }

    /** Every method the page may offer; the caller may change its copy. */
    public ArrayList getActiveMethods() {
        return new ArrayList<String>(defaultPaymentOptions);
    }

    public ArrayList getUserPaymentOptions() {
        return userPaymentOptions;
    }

    public ArrayList getDefaultPaymentOptions() {
        return defaultPaymentOptions;
    }

    /** The Market purchase state's ordinal (market_billing.PurchaseState). */
    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    // The record's fields. Their stored texts are parsed back leniently: a text that is not a
    // number gives 0, as a row's columns may hold other values (ProductDatabase).

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(int activationCode) {
        this.activationCode = Integer.toString(activationCode);
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPrice(String price) {
        this.price = (int) number(price);
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setExpiry2(String expiry2) {
        this.expiry2 = expiry2;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = number(discount);
    }

    public String getVat() {
        return vat;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getInitialPrice() {
        return initialPrice;
    }

    public void setInitialPrice(float initialPrice) {
        this.initialPrice = Float.toString(initialPrice);
    }

    private static float number(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}

/*
 * Reads device and network details from Android services and keeps small values in system settings
 * and shared preferences. It also stores purchased product records in the local SQLite file
 * "PlaymoData", table Products, whose columns are named APP1 to APP12. Product values pass through
 * encodeText before they are written and through decodeText after they are read, so every lookup
 * by id compares against the encoded id. Each database method closes the handle left in the shared
 * field, reopens the file, runs its statement and closes the handle again in finally. All of these
 * methods except updatePaymentStatus are synchronized, which serializes use of that field.
 */
package com.zalleria.data;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.zalleria.api.CommonUtils;
import com.zalleria.config.ConfigStore;
import com.zalleria.config.Environment2;
import com.zalleria.dialogs.Codec;
import com.zalleria.dialogs.Logger;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Formatter;

public class ProductDatabase {

	/**
	 * Shared by every product method and replaced on each call; outside a call it is either null
	 * or closed.
	 */
	public SQLiteDatabase database = null;

	@SuppressWarnings("static-access")
	public final synchronized String getDeviceId(Context context) {
		String deviceId = "";

		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(context.TELEPHONY_SERVICE);
		deviceId = telephonyManager.getDeviceId();

		// Fall back to the Wi-Fi MAC address when there is no device id
		if (deviceId == null || deviceId.trim().toString().equals("")) {
			WifiManager wifiMan = (WifiManager) context.getSystemService(
					context.WIFI_SERVICE);
			WifiInfo wifiInf = wifiMan.getConnectionInfo();
			deviceId = wifiInf.getMacAddress();
		}
		return deviceId;
	}

	public final synchronized String getDeviceManufacturer() {
		String s = android.os.Build.MANUFACTURER;
		return s;
	}

	@SuppressWarnings("static-access")
	public final synchronized String getCountryCode(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(context.TELEPHONY_SERVICE);
		String ss = tm.getNetworkCountryIso();

		return ss;
	}

	public final synchronized String getOsVersion() {
		String s = android.os.Build.VERSION.RELEASE;
		return s;
	}

	public final synchronized String getDeviceModel() {
		String s = android.os.Build.MODEL;
		return s;
	}

	// Check for Data Base Product Records
	@SuppressWarnings("static-access")
	public final boolean hasProducts(Context context) {
		// Loads and decodes every row only to count them; because getProductList answers a read
		// error with an empty list, an error also reads as no products.
		ArrayList p_array = getProductList(context);
		return p_array.size() > 0;
	}

	// --------- Methods to add/set & Get User Defined Data-------------

	// The sandbox keeps its settings under keys prefixed with its name.
	private static String settingName(Context context, String key) {
		// The stored environment is compared ignoring case and surrounding spaces; in sandbox
		// mode, key "x" becomes "SANDBOXx", and in any other mode it stays "x".
		return getEnvironment(context).trim().equalsIgnoreCase(Environment2.SANDBOX.name())
				? Environment2.SANDBOX.name() + key : key;
	}

	//Here We call the Method For putting Key and Value -> SystemSettings
	public static boolean putSystemSetting(Context context, String key,
			String value) {

		// Stays false unless the insert returns without throwing; every exception is swallowed, so
		// a false result carries no detail.
		boolean result = false;
		try {
			String prefix = settingName(context, key);

			// Here we are Settng the Content values (Natve DB methord) For
			// Adding
			ContentResolver cr = context.getContentResolver();
			ContentValues cv = new ContentValues();
			cv.put(Settings.System.NAME, prefix);

			cv.put(Settings.System.VALUE, value);

			// Adds a row under the possibly prefixed name; nothing here removes an earlier row
			// with the same name first.
			cr.insert(Settings.System.CONTENT_URI, cv);
			result = true;
		} catch (Exception e) {

		}

		return result;

	}

	//Here we call method for deleting Key And Value -> SystemSetting
	public static boolean deleteSystemSetting(Context context, String key) {

		boolean result = false;

		try {
			ContentResolver cr = context.getContentResolver();
			// Deletes by the same prefixed name that putSystemSetting writes, so sandbox and live
			// values for one key are kept apart.
			String stringVal[] = { settingName(context, key) };
			//Native DB Methord For Deletion
			cr.delete(Settings.System.CONTENT_URI, Settings.System.NAME + "=?", stringVal);
			result = true;

		} catch (Exception e) {

		}
		return result;

	}

	//here we call this venthord For getting Values For ->SystemSetting
	public static String getSystemSetting(Context context, String key) {

		String value = "";
		String prefix = "";
		Cursor cursor = null;
		try {
			prefix = settingName(context, key);
			final String[] column_sp = new String[] { Settings.System.NAME,
					Settings.System.VALUE };
			ContentResolver resolver = context.getContentResolver();
			// Reads every name/value row with no selection and compares the names in Java; the
			// first exact, case-sensitive match wins, and "" is returned when nothing matches or
			// any error occurs.
			cursor = resolver.query(Settings.System.CONTENT_URI, column_sp, null,
					null, null);
			cursor.moveToPosition(-1);
			while (cursor.moveToNext()) {
				String currentKey = cursor.getString(cursor
						.getColumnIndex(Settings.System.NAME));
				String currentValue = cursor.getString(cursor
						.getColumnIndex(Settings.System.VALUE));
				if (currentKey.equals(prefix)) {
					value = currentValue;
					// Closing here, then checking isClosed in finally, keeps the cursor from being
					// closed twice.
					cursor.close();
					break;
				}
			}

		} catch (Exception e) {

		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}
		return value;
	}

	@SuppressWarnings("static-access")
	public static void saveXmlVersion(Context context, String xmlVersion) {
		
		SharedPreferences settings = context.getSharedPreferences(
				"XMLVersion", context.MODE_PRIVATE);
		
			// Unlike saveLastPayment there is no try block here, so a failure on the preferences
			// propagates to the caller; commit writes synchronously.
			SharedPreferences.Editor _ed = settings.edit();
			_ed.putString("xmlVersion", xmlVersion);
			_ed.commit();

	}

	@SuppressWarnings("static-access")
	public static void saveLastPayment(Context context, String lastPayment) {
		try {
			SharedPreferences settings = context.getSharedPreferences(
					"Gamebox", context.MODE_PRIVATE);
			SharedPreferences.Editor _ed = settings.edit();
			// Kept in the separate "Gamebox" file under a key that contains a space; any failure
			// is ignored.
			_ed.putString("Last Payment", lastPayment);
			_ed.commit();
		} catch (Exception e) {

		}
	}



	@SuppressWarnings("static-access")
	public static String getXmlVersion(Context context) {
		// The default "0.0" covers both a missing entry and a failed read.
		String currentXml="0.0";
		try {
			SharedPreferences settings = context.getSharedPreferences(
					"XMLVersion", context.MODE_PRIVATE);
			currentXml = settings.getString("xmlVersion", "0.0");
		} catch (Exception e) {
			Logger.log("Error in getCurrentxml", e.getMessage());
		}

		return currentXml;
	}
	
	
	public static String getMobileCountryCode(Context context) {

		String operator = "";
		String code = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(context.TELEPHONY_SERVICE);

			operator = telephonyManager.getNetworkOperator();
			// The operator string begins with the three-digit country code, so "310260" gives
			// "310"; an empty string gives "", and a null or shorter string throws into the catch,
			// which also leaves "".
			if (!operator.trim().equals(""))
				code = operator.substring(0, 3); // Returns the MCC
		} catch (Exception e) {

			Logger.log("Error in getMCC", e.getMessage());
		}

		// Return
		return code;

	
	}


	public static String getMobileNetworkCode(Context context) {

		String operator = "";
		String code = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(context.TELEPHONY_SERVICE);

			operator = telephonyManager.getNetworkOperator();
			// Everything after the first three characters is the network code, so "310260" gives
			// "260"; it fails the same way as the country code on empty or short input.
			if (!operator.trim().equals(""))
				code = operator.substring(3); // Returns the MNC
		} catch (Exception e) {

			Logger.log("Error in getMNC", e.getMessage());
		}

		// Return
		return code;

	
	}


	@SuppressWarnings("static-access")
	public static void setEnvironment(Context context, String environment) {
		try {
			// The environment, the app name and the sandbox flag share the "ZalleRiaXMLVersion"
			// file; settingName reads this value back, so changing it moves every system-setting
			// key to a different name.
			SharedPreferences ClearXml = context.getSharedPreferences(
					"ZalleRiaXMLVersion", context.MODE_PRIVATE);

			SharedPreferences.Editor _ed = ClearXml.edit();
			_ed.putString("Environment", environment);
			_ed.commit();
		} catch (Exception e) {
			Logger.log("Error in setEnvironment", e.getMessage());
		}
	}


	@SuppressWarnings("static-access")
	public static String getEnvironment(Context context) {
		// LIVE is the answer when nothing is stored or the read fails.
		String environment=Environment2.LIVE.name();
		try {
			SharedPreferences settings = context.getSharedPreferences(
					"ZalleRiaXMLVersion", context.MODE_PRIVATE);
			environment = settings.getString("Environment",environment);
		} catch (Exception e) {
			Logger.log("Error in getEnvironment", e.getMessage());
		}

		return environment;
	}

	@SuppressWarnings("static-access")
	public static String getAppName(Context context) {
		String appName = "";
		try {
			SharedPreferences settings = context.getSharedPreferences(
					"ZalleRiaXMLVersion", context.MODE_PRIVATE);
			// Returns "" when no app name is stored or the read fails.
			appName = settings.getString("appName", "");
		} catch (Exception e) {
			Logger.log("Error in getEnvironment", e.getMessage());
		}

		return appName;
	}

	@SuppressWarnings("static-access")
	public static ArrayList getGmailAccounts(Context context) {
		ArrayList accountArray=null;
			Account[] account;  //Built-in Object For Account Of Device...
			AccountManager manager ; // Built-in Class For Provide All Accounts....
		try{
			 manager = AccountManager.get(context);
			//Now Assign that Manger (Object) To Array Of Device(All) Registered Accounts
			 account = manager.getAccounts();
			// With no accounts on the device the list is never created, so the method returns
			// null; otherwise it returns only the names that pass isValidEmail, which may be an
			// empty list.
			if(account.length>0)
			accountArray=new ArrayList();
			for(int i = 0; i<account.length;i++){
				 if(CommonUtils.isValidEmail(account[i].name))  //Here Copying Name Of Account 
				 {
					 accountArray.add(account[i].name);
				 }
				}
		}catch(Exception e){
			Logger.log( "Error in get user GMail", e.getMessage());
		}
		return accountArray;
	}


	@SuppressWarnings("static-access")
	public static void setSandboxNotification(Context context,
			boolean isSanboxNotificationAllowed) {
		SharedPreferences settings = context.getSharedPreferences(
				"ZalleRiaXMLVersion", context.MODE_PRIVATE);
		SharedPreferences.Editor _ed = settings.edit();
		// The key is spelled "SanxboxNotification" in both the setter and the getter, and the two
		// must match, or a stored flag reads back as false.
		_ed.putBoolean("SanxboxNotification", isSanboxNotificationAllowed);
		_ed.commit();
	}

	@SuppressWarnings("static-access")
	public static boolean getSandboxNotification(Context context) {
		boolean sandboxNotification=false;
		try {
			SharedPreferences settings = context.getSharedPreferences(
					"ZalleRiaXMLVersion", context.MODE_PRIVATE);
			sandboxNotification = settings.getBoolean("SanxboxNotification", false);
		} catch (Exception e) {
			Logger.log("Error in getCurrentxml", e.getMessage());
		}

		return sandboxNotification;
	}
	
	private static synchronized String encodeText(String password) {

		String key = new String(password);
		// The bytes come from the platform default charset; because lookups compare against
		// encodeText of the id, they rely on the same input producing the same stored text.
		return new String(Codec.encode(key.getBytes()));

	}

	private static String decodeText(String originalpassword) {
		try {

			originalpassword = new String(Codec.decode(originalpassword));

		} catch (Exception e) {
			e.printStackTrace();
			// Text that Codec cannot decode becomes "", and the readers then fail when they run
			// Integer.parseInt or Float.parseFloat on it.
			originalpassword = "";

		}

		return originalpassword;
	}
	@SuppressWarnings("static-access")
	public final synchronized boolean insertProduct(Context context,
			ConfigStore product)  {
		try {

			if (database != null)
				database.close();

			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);

			String p_id = product.getId();
			String p_order_id = product.getOrderId();
			// The int price and the float discount are turned into decimal text before encoding,
			// so a discount of 0.5f is stored as the encoding of "0.5".
			String p_price = Integer.toString(product.getPrice());
			String p_activation_code = product.getActivationCode();
			String p_product_type = product.getProductType();
			String p_expiry = product.getExpiry();
			String p_discount = Float.toString(product.getDiscount());
			String p_vat = product.getVat();
			String p_user_Account = product.getUserAccount();
			String p_initial_price = product.getInitialPrice();

			// Values are written by table position, twelve in all; the eighth is a single space
			// and the tenth an empty string, both left unencoded, while each of the rest is
			// encoded.
			String sql = "INSERT INTO Products VALUES('"
					+encodeText(p_id) +"','"
					+ encodeText(p_activation_code)+"','"
					+ encodeText(p_vat)+"','"
					+ encodeText(p_price) +"','"
					+ encodeText(p_user_Account)+"','"
					+ encodeText(p_order_id)+"','"
					+encodeText(p_product_type)+"'," +
					"' ','"
					+ encodeText(p_expiry)+"'," +
					"'','"
					+encodeText(p_initial_price) +  "', '"
					+ encodeText(p_discount)+"')";

			database.execSQL(sql);
		} catch (Exception e) {
		
			Logger.log("@ RetrieveData Catch from insertProduct", e.getMessage());
			// Any failure is logged and reported as false; the finally block still closes the
			// handle.
			return false;
		} finally {
			if (database != null)
				database.close();
		}

		return true;
	}

	@SuppressWarnings({ "unchecked", "static-access" })
	public final synchronized ArrayList getProductList(Context context) {
		ArrayList products = null;
		Cursor cursor = null;
		try {

			if (database != null)
				database.close();

			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);

			String sqlquery = "SELECT *  FROM Products";

			cursor = database.rawQuery(sqlquery, null);

			// Column indexes are looked up by name once, before the rows are walked; a missing
			// column gives -1, and getString on it then throws.
			int p_id1 = cursor.getColumnIndex("APP1");
			int p_price1 = cursor.getColumnIndex("APP3");
			int p_activation_code1 = cursor.getColumnIndex("APP4");
			int p_currency_code1 = cursor.getColumnIndex("APP5");
			int p_product_type1 = cursor.getColumnIndex("APP2");
			int p_status = cursor.getColumnIndex("APP6");
			int price_discount = cursor.getColumnIndex("APP12");
			int initial_price = cursor.getColumnIndex("APP11");

			products = new ArrayList();

			ConfigStore p;

			// The count check comes before the do-while because the loop body reads the first row
			// without testing first.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					p = new ConfigStore();
					p.setId(decodeText(cursor.getString(p_id1)));
					p.setPrice(decodeText(cursor.getString(p_price1)));
					p.setProductType(decodeText(cursor.getString(p_product_type1)));
					p.setExpiry(decodeText(cursor.getString(p_currency_code1)));
					// This parse is outside the inner try, so one row with an unreadable
					// activation code ends the whole scan in the outer catch, which replaces the
					// list with an empty one.
					p.setActivationCode(Integer.parseInt(decodeText(cursor.getString(p_activation_code1))));
					p.setStatus(decodeText(cursor.getString(p_status)));

					// Failures in discount or initial price are only logged; the product is still
					// added with those fields left unset.
					try {
						p.setDiscount(decodeText(cursor.getString(price_discount)));
						p.setInitialPrice(Float.parseFloat(decodeText(cursor.getString(initial_price))));
					} catch (Exception e) {
					
						Logger.log("Error in get_productList", e.getMessage());
					}

					products.add(p);
				} while (cursor.moveToNext());
			}
			cursor.close();

		} catch (Exception e) {
			cursor.close();
		
			Logger.log("@ RetrieveData.get_productList", e.getMessage());
			// Rows already read are discarded, so the caller gets an empty list rather than a
			// partial one.
			products =new ArrayList();
		}finally{
			if (database != null)
				database.close();
		}

		return products;
	}

	@SuppressWarnings("static-access")
	public final synchronized ConfigStore getProductById(Context context,
			String productId) {

		Cursor cursor = null;
		// Created before the query, so every error path still returns this object rather than
		// null.
		ConfigStore product = new ConfigStore();
		try {

			if (database != null)
				database.close();

			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);


			String sqlquery = "select * from Products  where APP1="
					+ "'"
					+ encodeText(productId)
					+ "'";

			cursor = database.rawQuery(sqlquery, null);
			// There is no count check, so when no row matches, getString throws after setId has
			// run, and the caller gets a product with only its id set.
			cursor.moveToFirst();

			int p_price = cursor.getColumnIndex("APP3");
			int p_activation = cursor.getColumnIndex("APP4");
			int p_expiry = cursor.getColumnIndex("APP5");
			int p_type = cursor.getColumnIndex("APP2");
			int p_status = cursor.getColumnIndex("APP6");
			int expiry2 = cursor.getColumnIndex("APP9");
			int price_discount = cursor.getColumnIndex("APP12");
			int initial_price = cursor.getColumnIndex("APP11");

			product.setId(productId);
			product.setPrice(decodeText(cursor.getString(p_price)));
			product.setProductType(decodeText(cursor.getString(p_type)));
			product.setExpiry(decodeText(cursor.getString(p_expiry)));
			// Only this lookup reads APP9, into expiry2; getProductList leaves it unset.
			product.setExpiry2(decodeText(cursor.getString(expiry2)));
			product.setActivationCode(Integer.parseInt(decodeText(cursor.getString(p_activation))));
			product.setStatus(decodeText(cursor.getString(p_status)));
			try {
				product.setDiscount(decodeText(cursor.getString(price_discount)));
				product.setInitialPrice(Float.parseFloat(decodeText(cursor.getString(initial_price))));
			} catch (Exception e) {
	
				Logger.log( "Error in getProductByID", e.getMessage());

			}

			cursor.close();

		} catch (Exception e) {

			cursor.close();
	
			Logger.log( "Exception in getProductByID", e.getMessage());

		}finally{
			if (database != null)
				database.close();
		}

		return product;
	}

	@SuppressWarnings("static-access")
	public final synchronized String getProductType(String pId, Context context) {
		String productType = "";
		try {

			if (database != null)
				database.close();

			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);

			String sqlquery = "select * from Products  where APP1="
					+ "'"
					+ encodeText(pId)
					+ "'";

		
			Cursor cursor = database.rawQuery(sqlquery, null);
			cursor.moveToFirst();

			// Three outcomes: the decoded type when a row matches, the string "false" when none
			// does, and "error" on an exception.
			if (cursor.getCount() != 0) {

				int p_type = cursor.getColumnIndex("APP2");

				productType = cursor.getString(p_type);
				cursor.close();

				productType = decodeText(productType);
				// Returning from inside the try still runs finally, so the handle is closed on
				// this path too.
				return productType;
			} else {

				productType = "false";
				cursor.close();
			}

		} catch (Exception e) {
	
			Logger.log( "Error in get_product_type", e.getMessage());

			productType = "error";
		}finally{
			if (database != null)
				database.close();
		}

		return productType;
	}

	@SuppressWarnings("static-access")
	public final synchronized Boolean updateProductType(String product_type,
			String product_Name, Context context) {
		try {

			if (database != null)
				database.close();
			
			String sql = "UPDATE Products SET APP2="
					+ "'"
					+ encodeText(product_type)
					+ "'"
					+ " where APP1="
					+ "'"
					+ encodeText(product_Name)
					+ "'";

			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);
			database.execSQL(sql);
			// true means only that execSQL did not throw; an id that matches no row still returns
			// true.
			return true;
		} catch (Exception e) {

	
			Logger.log( "Error in update_type", e.getMessage());

			return false;
		}finally{
			if (database != null)
				database.close();
		}
	}


	@SuppressWarnings("static-access")
	public final synchronized Boolean updateActivationCode(String ac_code,
			String p_id, Context context) {

		try {

			if (database != null)
				database.close();
			
			String sql = "UPDATE Products SET APP3="
					+ "'"
					+ encodeText(ac_code)
					+ "'"
					+ " where APP1="
					+ "'"
					+ encodeText(p_id)
					+ "'";
			// The logged query contains the encoded values, not the plain ones.
			Logger.log( "Query", sql);
			
			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);

			database.execSQL(sql);
			return true;
		} catch (Exception e) {

	
			Logger.log( "@ RetrieveData.update_activation_code",
					e.getMessage());
			return false;
		}finally{
			if (database != null)
				database.close();
		}
	}

	@SuppressWarnings("static-access")
	public final synchronized Boolean resetActivationCodes(Context context) {

		try {


			if (database != null)
				database.close();
			
			
			// There is no WHERE clause, so APP3 of every row is set to the encoding of "".
			String sql = "UPDATE Products SET APP3="+ "'"+ encodeText("")+ "'"+" ";
			
			
			Logger.log( "Query", sql);
			
			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);

			database.execSQL(sql);
			return true;
		} catch (Exception e) {

	
			Logger.log( "@ RetrieveData.update_activation_code",
					e.getMessage());
			return false;
		}finally{
			if (database != null)
				database.close();
		}
	}

	@SuppressWarnings("static-access")
	public final synchronized String getActivationCode(Context context, String id) {
		String product_code = "";
		try {

			if (database != null)
				database.close();
			
			
			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);

			String sqlquery = "select * from Products  where APP1=" + "'"
					+ encodeText(id) + "'";
			Logger.log( "Query", sqlquery);

			Cursor cursor = database.rawQuery(sqlquery, null);
			cursor.moveToFirst();

			// Returns "" when no row matches and "error" on an exception, so callers can tell the
			// two apart.
			if (cursor.getCount() != 0) {

				int p_code = cursor.getColumnIndex("APP3");

				product_code = cursor.getString(p_code);
				cursor.close();

				product_code = decodeText(product_code);
				return product_code;
			} else
				cursor.close();

		} catch (Exception e) {
	
			Logger.log( "Error in get_code", e.getMessage());

			product_code = "error";
		}finally{
			if (database != null)
				database.close();
		}

		return product_code;
	}

	@SuppressWarnings("static-access")
	public final synchronized boolean updateProductDataFull(Context context,
			String orderId, String user_account, String expiry, String status,
			String price, String discount) {
		boolean result = false;
		try {
			

			if (database != null)
				database.close();
			
		

			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);

			// Updates the user account (APP4), price (APP11), discount (APP12), status (APP3) and
			// expiry (APP5) of the row whose APP1 equals the encoded orderId; true means only that
			// the statement ran.
			String sql = "UPDATE Products  SET APP4=" + "'"
					+ encodeText(user_account) + "'" +

					",APP11 =" + "'" + encodeText(price) + "'" +

					",APP12 =" + "'" + encodeText(discount) + "'" +

					",APP3=" + "'" + encodeText(status) + "'" + ",APP5=" + "'"
					+ encodeText(expiry) + "'" + " where APP1=" + "'"
					+ encodeText(orderId) + "'";
			

			database.execSQL(sql);
			result = true;

		} catch (Exception e) {

			
			Logger.log( "Error in updateProductData", e.getMessage());
		}finally{
			if (database != null)
				database.close();
		}
		return result;
	}

	@SuppressWarnings("static-access")
	public final synchronized Boolean updateSmsPaymentStatus(Context context,
			String productstatus, String productId) {

		try {

			if (database != null)
				database.close();
			// Writes only APP10; no reader in this class reads that column back.
			String sql = "UPDATE Products SET APP10="
					+ "'"
					+ encodeText(productstatus)
					+ "'"
					+ " where APP1="
					+ "'"
					+ encodeText(productId)
					+ "'";
			
			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);
			database.execSQL(sql);
			return true;
		} catch (Exception e) {

			Logger.log("Error in getSMSPaymentStatus", e.getMessage());
			return false;
		}finally{
			if (database != null)
				database.close();
		}

	}

	@SuppressWarnings("static-access")
	public final synchronized boolean updateProductData(Context context,
			String orderId, String user_account, String expiry, String status) {
		boolean result = false;
		try {


			if (database != null)
				database.close();
			 
		

			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);

			// Same update as updateProductDataFull without the price and discount columns.
			String sql = "UPDATE Products  SET APP4=" + "'"
					+ encodeText(user_account) + "'" +

					",APP3=" + "'" + encodeText(status) + "'" +

					",APP5=" + "'" + encodeText(expiry) + "'" +


					" where APP1=" + "'" + encodeText(orderId) + "'";
			
			Logger.log( "sql query", sql);

			database.execSQL(sql);
			result = true;

		} catch (Exception e) {

			Logger.log( "Error in updateProductData", e.getMessage());
		}finally{
			if (database != null)
				database.close();
		}
		return result;
	}

	@SuppressWarnings("static-access")
	public final synchronized Boolean updateExpiryDate(String expiry_date,
			String product_name, Context context) {
		try {
			

			if (database != null)
				database.close();
			
			
			// Builds the statement before opening the file; the order has no effect because the
			// SQL is plain text until execSQL.
			String sql = "UPDATE Products SET APP5=" + "'"
					+ encodeText(expiry_date) + "'" + " where APP1=" + "'"
					+ encodeText(product_name) + "'";

			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);
			database.execSQL(sql);
			return true;
		} catch (Exception e) {

			Logger.log( "@ RetrieveData.update_expirydate", e.getMessage());
			return false;
		}finally{
			if (database != null)
				database.close();
		}
	}

	@SuppressWarnings("static-access")
	public final synchronized String getExpiryDate(Context context,
			String productName) {
		String expiry_date = "";
		try {
			

			if (database != null)
				database.close();

			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);

			String sqlquery = "select * from Products  where APP1=" + "'"
					+ encodeText(productName) + "'";

			Cursor cursor = database.rawQuery(sqlquery, null);
			cursor.moveToFirst();

			if (cursor.getCount() != 0) {
				// APP5 is the column that the update methods write the expiry into.
				int p_expiry_date = cursor.getColumnIndex("APP5");
				expiry_date = cursor.getString(p_expiry_date);
				cursor.close();

				String decoded_expiry_date = decodeText(expiry_date);

				// An empty or missing stored value reads as "0"
				if (expiry_date != null && !expiry_date.equals(""))
					return decoded_expiry_date;
				else
					return "0";
			} else {
				cursor.close();
			}

		} catch (Exception e) {
			Logger.log( "Error in get_expiryDate", e.getMessage());
			return "error";
		}finally{
			if (database != null)
				database.close();
		}
		// Reached only when no row matches, so an unknown product also reads as "0", unlike an
		// exception, which gives "error".
		return "0";
	}

	@SuppressWarnings("static-access")
	public final void updatePaymentStatus(Context context, String product_id,
			String ProductPaymentStatus) {

		try {

			if (database != null)
				database.close();
			
			// The product id is bound as an argument, it is stored as given
			String sql = "UPDATE Products SET APP6 = " + "'"
					+ encodeText(ProductPaymentStatus) + "'" + " where APP1= ?";


			Logger.log("Query", sql);
			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);
			// This method returns nothing and is not synchronized; a failure is only logged.
			database.execSQL(sql, new Object[] { product_id });

		} catch (Exception e) {

			Logger.log("Error in getSMSPaymentStatus", e.getMessage());

		}finally{
			if (database != null)
				database.close();
		}
	}

	@SuppressWarnings("static-access")
	public final synchronized boolean deleteAllProducts(Context context) {

		boolean result = false;

		try {

			Logger.log( "Deleting all", "product");

			if (database != null)
				database.close();
			
			
			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);

			// Removes every row but keeps the table itself.
			String sql = "DELETE FROM  Products ;";
			database.execSQL(sql);
			result = true;

		} catch (Exception e) {
		
			Logger.log( "@ RetrieveData.deleteAll Products ",
					e.getMessage());
			return result;
		}finally{
			if (database != null)
				database.close();
		}
		return result;

	}

	@SuppressWarnings("static-access")
	public final synchronized Boolean deleteProduct(String id, Context context) {
		try {
		

			// Matches on the encoded id; true is returned even when no row is removed.
			String sql = "DELETE FROM Products WHERE APP1 ='"
					+ encodeText(id) + "'";

			if (database != null)
				database.close();

			database = context.openOrCreateDatabase("PlaymoData",
					context.MODE_PRIVATE, null);

			database.execSQL(sql);
			return true;
		} catch (Exception e) {
		
			Logger.log( "@ RetrieveData.deleteraw", e.getMessage());
			return false;
		}finally{
			if (database != null)
				database.close();
		}
	}
	
	public static String sha256Hex( String message ) {
		
		try {
			// Both the digest algorithm name and the charset name are produced at runtime by
			// decodeConstant; if either name is unknown, the exception path returns "error".
			MessageDigest digest = MessageDigest.getInstance( decodeConstant("256hjlEDJf]XFL") );
			digest.update( message.getBytes( decodeConstant("38;@ml\ufffduuhi]FS") ), 0, message.length() );
			byte[] sha256hash = digest.digest();
			Formatter f = new Formatter();
			for (byte b : sha256hash) {
				// Each byte becomes exactly two lowercase hex digits, negative bytes taken as
				// unsigned, so 10 gives "0a" and -1 gives "ff".
				f.format("%02x", b);
			}
			return f.toString();
			
		} catch ( Exception e ) {
			return "error";
		}
		
	}
	public static String decodeConstant(String encoded){
		String deserializedActivity="";
		byte[] returnCatColl =encoded.getBytes();
		 for(int twists=0;twists<returnCatColl.length;twists++){
		 	 // Byte i is lowered by 2i+1, so byte 0 drops by 1, byte 1 by 3 and byte 4 by 9;
		 	 // indexes count bytes in the platform default encoding, not chars.
		 	 returnCatColl[twists] -= twists+twists+1;
          }
		 // Keeps only characters 9 through 13, so the adjusted text must be at least 14 characters
		 // long, or substring throws.
		 deserializedActivity=new String(returnCatColl).substring(9, 14);
		return deserializedActivity;
		
		
	}
}

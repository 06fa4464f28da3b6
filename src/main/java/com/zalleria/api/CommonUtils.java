/*
 * Static helpers build the views and drawables for the payment screens, format amounts, send
 * broadcasts through the activity returned by PayPalActivity.a(), and check the installed package
 * against a value stored inside it. The package check in verifyPackageSignature reads a stored
 * string from one archive entry. It picks characters out of that string with extractChars, then
 * digests a second entry with computeStreamDigest, which weaves the same characters back in at the
 * same positions. Reading the stored entry also sets AppConfig.paymentFilter as a side effect.
 * Each broadcast helper does nothing when PayPalActivity.a() returns null, and createProductsTable
 * is the only instance method.
 */
package com.zalleria.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleria.config.AppConfig;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.layout.LocaleResolver;
import com.zalleria.payment.Services;
import com.zalleria.strings.LocalizedStrings;
import com.paypal.android.MEP.PayPalActivity;
import com.paypal.android.MEP.e;
import com.paypal.android.MEP.h;
import com.paypal.android.a.a.f;
import com.paypal.android.a.g;
import com.paypal.android.a.m;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils{
	
	/**
	 * Builds a top-to-bottom gradient whose first stop is -1 and whose other five stops are all
	 * the first argument. The second argument is used only as the colour of the 2px outline, and
	 * the corner radius is 5.
	 */
	public static GradientDrawable createRoundedGradient(int type, int color){
		 
		 GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {-1,type,type,type,type,type});
		 grad.setCornerRadius(5);
		 grad.setStroke(2, color);
		 return grad;
	 }
	 
	 
	 /**
	  * The context is cast to Activity, so any other Context type throws ClassCastException. The
	  * 126x80 base size is multiplied by the helper's scale factor, so a factor of 1.5 gives
	  * 189x120. The view is pinned to the top-right corner of a RelativeLayout parent.
	  */
	 public static ImageView createLogoImage(Context context, int id){
		 
		 int height = 80;
		 int width = 126;
		 
		 Activity act = (Activity)context ;
		 
		 float i = PaymentHelper.getScaleFactor(act);
		 
		 ImageView advanced = new ImageView(context);
		 advanced.setImageDrawable(PaymentHelper.loadDrawable(context, "com/move/drawableresource/streammediasandbox.png"));
		 RelativeLayout.LayoutParams backLp = new RelativeLayout.LayoutParams((int)(width * i),(int)(height * i));
        backLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        backLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		 advanced.setLayoutParams(backLp);
		 advanced.setId(id);
    	 
		 return advanced;
	 }
	 
	 
	 public static ImageView createScaledImage(Context context, String type){
		 ImageView image = new ImageView(context);
		 // Both keys for loadDrawable are looked up in the two maps of f under the same name, so
		 // type must be present in both maps.
		 Drawable draw = loadDrawable((Integer)f.a.get(type),(Integer)f.b.get(type));
		 
		 // Width and height are the intrinsic size times the square of e.a().C(). For example, a
		 // factor of 1.5 multiplies by 2.25, turning a 40px-wide image into 90px.
		 image.setLayoutParams(new LinearLayout.LayoutParams((int)(draw.getIntrinsicWidth() * Math.pow(e.a().C(),2)), (int)(draw.getIntrinsicHeight() * Math.pow(e.a().C(),2))));
		 
		 image.setImageDrawable(draw);
		 image.setScaleType(ImageView.ScaleType.FIT_XY);
		 return image;
	 }
	 
	 public static LinearLayout createLinearLayout(Context context, int w, int h){
		 LinearLayout layout = new LinearLayout(context); 
		 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, h);
		 layout.setLayoutParams(layoutParams);
		 return layout;
	 }
	 
	 
	 
	 /**
	  * Returns null for any value of m other than the eight listed below. Otherwise the typeface
	  * is chosen first (bold or normal Helvetica) and the text size second (16, 14, 12 or 10). The
	  * view fills its parent's width with weight 0.5, has left gravity and black text on a
	  * transparent background.
	  */
	 public static TextView createStyledTextView(m pType, Context context){
		 m paymentType = pType;
		 Rect padding = new Rect(5,2,5,3);
		 Rect outlineMargins = new Rect(0,0,0,0);
		 TextView aTextView = null;
		 aTextView = new TextView(context);
		 
		 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,.5f);
		 layoutParams.setMargins(outlineMargins.left, outlineMargins.top, outlineMargins.right, outlineMargins.bottom);
		 aTextView.setLayoutParams(layoutParams);
		 aTextView.setBackgroundColor(Color.TRANSPARENT);
		 aTextView.setTextColor(Color.BLACK);
		 aTextView.setGravity(Gravity.LEFT);
		 aTextView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
		 if (paymentType == m.HELVETICA_16_BOLD || paymentType == m.HELVETICA_14_BOLD || paymentType == m.HELVETICA_12_BOLD || paymentType == m.HELVETICA_10_BOLD){
			aTextView.setTypeface(Typeface.create("Helvetica" ,Typeface.BOLD));
		}
		else if (paymentType == m.HELVETICA_16_NORMAL || paymentType == m.HELVETICA_14_NORMAL || paymentType == m.HELVETICA_12_NORMAL || paymentType == m.HELVETICA_10_NORMAL){
			aTextView.setTypeface(Typeface.create("Helvetica", Typeface.NORMAL));
		}
		else {
			return null;
		}
		if (paymentType == m.HELVETICA_16_BOLD|| paymentType == m.HELVETICA_16_NORMAL){
			aTextView.setTextSize((float)16.0);
		}
		else if (paymentType == m.HELVETICA_14_BOLD || paymentType == m.HELVETICA_14_NORMAL){
			aTextView.setTextSize((float)14.0);
		}
		else if (paymentType == m.HELVETICA_12_BOLD || paymentType == m.HELVETICA_12_NORMAL){
			aTextView.setTextSize((float)12.0);
		}
		else if (paymentType == m.HELVETICA_10_BOLD || paymentType == m.HELVETICA_10_NORMAL){
			aTextView.setTextSize((float)10.0);
		}
		 return aTextView;
	 }
	 
	 /**
	  * Digests the bytes of f first and then the whole stream, so the same stream with a different
	  * f gives a different result. Any exception, including an unknown algorithm name or a read
	  * error, returns null.
	  */
	 public static String computeStreamDigest(InputStream is, String f, int[] p){
    
		String result = null;
		MessageDigest digest;
	    try {
	        digest = MessageDigest.getInstance(PaymentHelper.decodeText("ND>/"));
	        
	        byte[] fname = f.getBytes();
	        digest.update(fname);
	        byte[] buffer = new byte[1024];
	        int n;
	        while ((n = is.read(buffer)) != -1) {
	            digest.update(buffer, 0, n);
	        }
	    } catch (Exception e) {
	        return result;
	    }

	    byte[] output = digest.digest();
	    
	    StringBuffer hexString = new StringBuffer("");
	    for (int i=0; i<output.length; i++) {
	        // Adding 0x100 forces three hex digits, and dropping the first keeps two. For example,
	        // byte 0x0A gives 266, which is "10a", which becomes "0a", and byte -1 gives 511,
	        // which is "1ff", which becomes "ff".
	        hexString.append(Integer.toString((output[i] & 0xff) + 0x100, 16).substring(1) );
	    }
	    // weave the characters of f back into the hex string at the positions in p
	    for(int i = p.length - 1; i >= 0; i--)
	    	hexString.insert(p[i], f.charAt(i));
	    
	    result = hexString.toString();
	    return result;
	    
	}
	/**
	 * Returns the lowercase hex SHA-1 of the UTF-8 bytes, or the literal "error" if anything
	 * throws.
	 */
	public static String sha1Hex(String subject){
		String code = "error";     	
		try {
	    	MessageDigest msgDigest = MessageDigest.getInstance("SHA-1");
		    msgDigest.update(subject.getBytes("UTF-8"));       
		    byte[] sha1digest = msgDigest.digest();
		    StringBuffer hexString = new StringBuffer();
		    char c2;
		
			for(int i=0;i<sha1digest.length;i++){       
				//byte to hex char array
				for(int j=(sha1digest[i]>>>4) & 0x0F, k=0;;j=sha1digest[i] & 0x0F, k++){
					if (j>=0 && j<=9)
					     c2 = (char)(j+48);
					else
						 c2 = (char)((j-10)+97);
					 hexString.append(c2);
					 if (k>0)break;
				 }
		    }
			 code = hexString.toString();
		} catch (Exception e) {
		}
		return code;
	}
	/**
	 * An amount that BigDecimal cannot parse is formatted as 0.0 rather than failing.
	 */
	public static String formatAmountString(String amount, String curCode){
		BigDecimal newPrice = null;
		try{
			newPrice = new BigDecimal(amount);
		}
		catch(NumberFormatException nfe){
			newPrice = new BigDecimal("0.0");
		}
		return g.a(newPrice, curCode);
	}
	/**
	 * Reverses the weaving in computeStreamDigest by reading the character at p[i] + i for each i.
	 * With p = {2,3,8,...} it reads indices 2, 4 and 10 first, and s must be long enough for the
	 * last of these.
	 */
	public static String extractChars(String s, int[] p){
		StringBuffer chars = new StringBuffer(p.length);
		for(int i = 0; i < p.length; i++)
			chars.append(s.charAt(p[i] + i));
		return chars.toString();
	}
	public static String formatDecimal(BigDecimal decimal, String currencyCode) {
		return g.a(decimal, currencyCode);
	}
	public static void sendPrimaryBroadcast() {
		if(PayPalActivity.a() != null){
			PayPalActivity.a().sendBroadcast(new Intent(PayPalActivity.i));
		}
	}
	/**
	 * Only indices 0 to 8 are accepted. The action is the string PayPalActivity.h_2 with the index
	 * appended, so 3 adds "3".
	 */
	public static void pushDialog(int i){
		if (i < 0 || i >= 9) {
			throw new IllegalArgumentException("Attempted to push an unknown dialog.");
		}else {
			if(PayPalActivity.a() != null){
				PayPalActivity.a().sendBroadcast(new Intent(PayPalActivity.h_2 + i));
				}
		}
	}
	public static void sendSecondaryBroadcast() {
		if(PayPalActivity.a() != null){
			PayPalActivity.a().sendBroadcast(new Intent(PayPalActivity.k));
			}
	}
	/**
	 * Unlike pushDialog, the index is not range-checked; it is simply appended to
	 * PayPalActivity.j.
	 */
	public static void sendIndexedBroadcast(int i) {
		if(PayPalActivity.a() != null){
			PayPalActivity.a().sendBroadcast(new Intent(PayPalActivity.j + i));
			}
	}
	/**
	  * Reads the stored value from one entry of the installed package, digests another
	  * entry with it and compares both.
	  * @return true if the computed value matches the stored one
	  */
	 
	 public static boolean verifyPackageSignature(Services service) {
			
				String result1 = null;
				String result2 = null;
		 		String location = null;
		
		 		// Timestamps logged here and just before returning bracket how long the check
		 		// takes.
		 		Logger.log(System.currentTimeMillis() + " ");
		
		 		Intent mainIntent = new Intent(Intent.ACTION_MAIN,null);
		 		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		
		 		Logger.log("this package name", service.getApplication().getPackageResourcePath());
		
		 		File apkFile = new File(service.getApplication().getPackageResourcePath());
		 		
		 		String tbv = "--";
		 		
		 		// Positions must stay ascending and identical for extractChars and
		 		// computeStreamDigest, because the digest output only equals the stored string
		 		// when the characters land where they were taken from.
		 		int[] p = {2,3,8,16,18,21,28,29,36,39};
		
		 		try {
		
		 			// The installed archive is opened as a jar from the application's package
		 			// resource path and scanned twice. The first pass reads the stored value and
		 			// the second digests the other entry, so result1 must be set before the second
		 			// pass.
		 			JarFile jf = new JarFile(apkFile);
		 			Enumeration e = jf.entries();
		
		 			while(e.hasMoreElements()) {
		 				JarEntry j = (JarEntry)e.nextElement();
		 				String q = j.getName();
		 				if(q.contains(PaymentHelper.decodeText("HkScmd/Uhgzxl"))) 
		 				{
		 					Logger.log("####", j.getName());
		 					InputStream o = jf.getInputStream(j);
		 					// The buffer is sized from the entry's declared size, and the loop
		 					// below keeps reading until it is full. A stream that ends early
		 					// throws, which the outer catch turns into false.
		 					byte[] b = new byte[(int)j.getSize()];
		 				
		 					int r = 0;
		 					int l;
		 	        for(l = 0; l < b.length;) 
		 	        {
		 	            r = o.read(b, l, b.length - l);
		 	            if(r < 0) 
		 	            {
		 	                break;
		 	            }
		 	            l += r;
		 	        }
		 	        
		 	        if(l < b.length)
		 	        {
		 	            throw new IOException("Could not completely read file " + j.getName());
		 	        }       
		 	        	o.close();
		 	        	result1 = new String(b);
		 	        	// a trailing "--xx" carries the payment filter
		 	        	String subs = result1.substring(result1.length()-4, result1.length()-2);
		 	        	Logger.log("Start filter", subs);
		 	        	if (subs.equals(tbv)){
		 	        	
		 	        		location = result1.substring(result1.length()-2, result1.length());
		 	        		result1 = result1.substring(0, result1.length()-4);	
		 	        	}
		 	        	else {
		 	        		location = "";
		 	        	}
		 	        	Logger.log("Payment Filter", location);
		 	        	// Written on every matching entry, so when several entries match, the last
		 	        	// one read decides both the filter and result1.
		 	        	AppConfig.getInstance().paymentFilter = location;
		 	        	Logger.log("result2 after substring", result1);
		 	        	
		 				}
		 		}
		 		
		 			e = jf.entries();
		 			while(e.hasMoreElements()){
		 				JarEntry entry = (JarEntry)e.nextElement();
		 				String q = entry.getName();
		 				if (q.contains(PaymentHelper.decodeText("H=KGEETV1QK"))){
		 					
		 					
		 					// If no entry matched in the first pass, result1 is still null here.
		 					// The call throws, and the catch returns false.
		 					String chars = CommonUtils.extractChars(result1, p);
		 					result2 = CommonUtils.computeStreamDigest(jf.getInputStream(entry), chars, p);
				 		
		 					
		 				}
		 			}

		 		} catch (Exception ioe) {
		 			// Any exception from opening, reading or digesting ends the check with false
		 			// rather than propagating.
		 			Log.e("Error cs",ioe.getMessage() + " ");

		 		return (false);
		 	}
		 	
		 	Logger.log("Resutl 1", result2);
		 	Logger.log("Result 2", result1);
		 	
		 	Logger.log(System.currentTimeMillis() + " ");
					
		 	// True only when the second entry was found and its woven digest equals the stored
		 	// string exactly.
		 	if(result2 != null && result2.equals(result1)) return true;

		 		return false;
	 		}
	 /**
	  * The bytes come from com.paypal.android.a.f.a with the two ids, and the stream name is the
	  * ids joined by a dot, such as "3.7". Any Throwable while loading leaves null as the result,
	  * and a failure while closing still returns whatever was decoded.
	  */
	 public static Drawable loadDrawable(int id, int id2) {
		 Drawable drawImage = null; 
		 InputStream o = null;
		 try{
			 byte[] b = com.paypal.android.a.f.a(id, id2);
			 o = new ByteArrayInputStream(b);
		 	drawImage = Drawable.createFromStream(o, id + "." + id2);
		}
		 catch(Throwable tt){
		 }
		 	finally{
		 		try{
		 			if (o != null){
		 				o.close();
		 			}
		 		}
		 		catch(Throwable tt){
		 			return drawImage;
		 		}
		 	}
		 	return drawImage;
	 }
	 
	 /**
	  * Same sizing as the text views from createStyledTextView: full parent width, content height,
	  * weight 0.5.
	  */
	 public static LinearLayout createWeightedLayout(Context context) {
		 LinearLayout layout = new LinearLayout(context); 
		 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,.5f);
		 layout.setLayoutParams(layoutParams);
		 return layout;
	 }
	 
	 
	 /**
	  * The panel is created GONE, so a caller must make it visible. Its id, 906, is how other code
	  * can look it up.
	  */
	 public static RelativeLayout createLoadingLayout(Context context, int width) {
		LocalizedStrings s = LocaleResolver.resolve(context.getResources().getConfiguration().locale);

		RelativeLayout backgroundLayout = new RelativeLayout(context);
		ProgressBar loadingProgBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		TextView loadingLbl = new TextView(context);
		
		RelativeLayout.LayoutParams backLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		backgroundLayout.setLayoutParams(backLp);
 		backgroundLayout.setVisibility(RelativeLayout.GONE);
		backgroundLayout.setId(906);
		backgroundLayout.setBackgroundColor(Color.rgb(226,226,226));
		backLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		backgroundLayout.setPadding(20, 20, 20, 20);
	        
		loadingProgBar.setScrollBarStyle(ProgressBar.SCROLLBARS_INSIDE_OVERLAY);
		loadingProgBar.setLayoutParams(new RelativeLayout.LayoutParams(30, 30));
		loadingProgBar.setId(101);
	        
		RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		loadingLbl.setLayoutParams(ll);
		loadingLbl.setId(102);
 		loadingLbl.setText(s.getLoadingText());
 		loadingLbl.setTextColor(Color.BLACK);
	        
 		// These rules refer to id 101, so the label sits to the right of the progress bar and
 		// bottom-aligned with it only while the bar keeps that id.
 		ll.addRule(RelativeLayout.ALIGN_BOTTOM,101);
 		ll.addRule(RelativeLayout.RIGHT_OF,101);
 		ll.addRule(RelativeLayout.CENTER_VERTICAL);
 		ll.setMargins(5, 0, 0, 0);

		backgroundLayout.addView(loadingProgBar);
		backgroundLayout.addView(loadingLbl);
 		
 		return backgroundLayout;
 	}
	/**
	 * Starts from the styled view for paymentType and replaces its text according to e.a().B(). In
	 * the cases 0, 2 and other, the value from d().k() wins when it is non-empty. After that come
	 * the receivers' h() values, and finally the localized "send_to" prefix with the receiver's
	 * a() value. Gravity and padding are reapplied at the end.
	 */
	public static TextView createPayeeTextView(m paymentType, Context context) {
		TextView payeeNameTxt = createStyledTextView(paymentType, context);
	
		e inst = e.a();
		
		h payment = inst.d();
		
		// Case 3 ignores the receiver list and uses the text from e().a().
		if (inst.B() == 3){
			payeeNameTxt.setText(inst.e().a());
		}
		else if (inst.B() == 0){
			// When D() is true, the prefixed a() value of the first receiver is used directly,
			// skipping the name lookups.
			if (inst.D()){
				payeeNameTxt.setText((g.a("ANDROID_send_to") + ": " + ((com.paypal.android.MEP.m)payment.b().get(0)).a()));
			}else{
				String p = e.a().d().k();
			
				if (p!= null && p.length() > 0) {
					payeeNameTxt.setText(p);
				}else{
					p = ((com.paypal.android.MEP.m)payment.b().get(0)).h();
					if (p != null && p.length() > 0){
						payeeNameTxt.setText(p);
						}
					else{
						payeeNameTxt.setText((g.a("ANDROID_send_to") + ": " + ((com.paypal.android.MEP.m)payment.b().get(0)).a()));
					}
				}
			}
		}
		else if ((inst.B() == 2)){
			
			String p = e.a().d().k();
			
			if (p!= null && p.length() > 0) {
				payeeNameTxt.setText(p);
			}else{
				// Case 2 reads the single receiver from g() instead of the list from b().
				p = payment.g().h();
				if (p == null || p.length() <= 0 ){
					payeeNameTxt.setText((g.a("ANDROID_send_to") + ": " + payment.g().a()));
				}
				else{
					payeeNameTxt.setText(p);
				}
			}
		}
		else{
			String payeeLabel;
			
			String p = e.a().d().k();
			
			if (p!= null && p.length() > 0) {
				payeeNameTxt.setText(p);
			}else{
				// Takes the first receiver in list order whose h() is non-empty. A later non-empty
				// value never replaces it.
				for (int i = 0; i < payment.b().size(); i++){
					payeeLabel = ((com.paypal.android.MEP.m)payment.b().get(i)).h();
					if (payeeLabel != null && payeeLabel.length() > 0){
						payeeNameTxt.setText(payeeLabel);
						break;
					}
				}
			}
			
			// Reached only when neither k() nor any receiver's h() set text; it then falls back to
			// the first non-empty a() with the prefix.
			if (payeeNameTxt.getText() == null || payeeNameTxt.getText().length() <= 0){
				for (int i = 0; i < payment.b().size(); i++){
					payeeLabel = ((com.paypal.android.MEP.m)payment.b().get(i)).a();
					if (payeeLabel != null && payeeLabel.length() > 0){
						payeeNameTxt.setText((g.a("ANDROID_send_to") + ": " + payeeLabel));
						break;
					}
				}
				
			}
			
		}
		payeeNameTxt.setGravity(Gravity.CENTER);
		payeeNameTxt.setPadding(5,2,5,3);
		return payeeNameTxt;
}
	/**
	 * Null and "" both count as empty; a string of spaces does not.
	 */
	public static boolean isNotEmpty(String str){
		
		if(str == null || str.equals("")) 
		{
			return false;
		}else
			return true;
	}
	 public static GradientDrawable createButtonBackground(){

		 GradientDrawable grad = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {-1,-1510918,-1510918,-1510918,-1510918, -1510918});
		 grad.setCornerRadius(10);
		 grad.setStroke(2, Color.GRAY);
		 return grad;
	 }
	 public static boolean isValidEmail(String email){
		 
		 if(email == null || email.equals("")) return false;
		 
			Pattern emailPattern = Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}");
			Matcher m = emailPattern.matcher(email);
			if(m.matches()){
				return true;
			}
			return false;
			
		}
	 public static int getSdkOffset(){
		 
		 // Returns a fixed height of 40 when the SDK string is exactly "3". Otherwise it returns
		 // the WRAP_CONTENT constant for use as a layout size.
		 return (Build.VERSION.SDK.equals("3")) ? 40 : LinearLayout.LayoutParams.WRAP_CONTENT;
	 }
	 public static StateListDrawable createButtonStateList(){
			 
			 StateListDrawable sld = new StateListDrawable();
				 GradientDrawable defaultDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {-6733, -22016});
				 GradientDrawable focusedDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {-211356, -1937101});
				 GradientDrawable pressedDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {-803493, -3845098});
				 GradientDrawable disabled = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {2147272292, 2145546547});
				 
				 
				 defaultDrawable.setCornerRadius(5);
				 defaultDrawable.setStroke(1, -3637191);
				 focusedDrawable.setCornerRadius(5);
				 focusedDrawable.setStroke(1, -1858224);
				 pressedDrawable.setCornerRadius(5);
				 pressedDrawable.setStroke(1, -3042498);
				 disabled.setCornerRadius(5);
				 disabled.setStroke(1, 2145625424);
			 
	        // The eight state sets cover every combination of enabled, pressed and focused, each
	        // exactly once. When enabled, pressed takes priority over focused, and all four
	        // disabled combinations share one drawable.
	        sld.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_pressed, -android.R.attr.state_focused}, defaultDrawable);
	        sld.addState(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed,android.R.attr.state_focused}, focusedDrawable);
	        sld.addState(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed, -android.R.attr.state_focused}, pressedDrawable);
	        sld.addState(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed,android.R.attr.state_focused}, pressedDrawable);
	        sld.addState(new int[]{-android.R.attr.state_enabled,-android.R.attr.state_pressed, -android.R.attr.state_focused}, disabled);
	        sld.addState(new int[]{-android.R.attr.state_enabled,-android.R.attr.state_pressed,android.R.attr.state_focused}, disabled);
	        sld.addState(new int[]{-android.R.attr.state_enabled,android.R.attr.state_pressed, -android.R.attr.state_focused}, disabled);
	        sld.addState(new int[]{-android.R.attr.state_enabled,android.R.attr.state_pressed,android.R.attr.state_focused}, disabled);

		 
		 return sld;
	 }
	 
	 public static StateListDrawable createSecondaryButtonStates(){
		 
		 StateListDrawable sld = new StateListDrawable();
			 GradientDrawable defaultDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {-197380, -3355444});
			 GradientDrawable focusedDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {-3487030, -6645094});
			 GradientDrawable pressedDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {-7302507, -10395036});
			 GradientDrawable disabled = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {2143996618, 2140838554});
			 
			 
				 defaultDrawable.setCornerRadius(5);
				 defaultDrawable.setStroke(1, -10066330);
				 focusedDrawable.setCornerRadius(5);
				 focusedDrawable.setStroke(1, -12303292);
				 pressedDrawable.setCornerRadius(5);
				 pressedDrawable.setStroke(1, -13421773);
				 disabled.setCornerRadius(5);
				 disabled.setStroke(1, 2135180356);
		
	        // Mirrors createButtonStateList state for state; only the gradient and outline colours
	        // differ.
	        sld.addState(new int[]{android.R.attr.state_enabled, -android.R.attr.state_pressed, -android.R.attr.state_focused}, defaultDrawable);
	        sld.addState(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed,android.R.attr.state_focused}, focusedDrawable);
	        sld.addState(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed, -android.R.attr.state_focused}, pressedDrawable);
	        sld.addState(new int[]{android.R.attr.state_enabled,android.R.attr.state_pressed,android.R.attr.state_focused}, pressedDrawable);
	        sld.addState(new int[]{-android.R.attr.state_enabled,-android.R.attr.state_pressed, -android.R.attr.state_focused}, disabled);
	        sld.addState(new int[]{-android.R.attr.state_enabled,-android.R.attr.state_pressed,android.R.attr.state_focused}, disabled);
	        sld.addState(new int[]{-android.R.attr.state_enabled,android.R.attr.state_pressed, -android.R.attr.state_focused}, disabled);
	        sld.addState(new int[]{-android.R.attr.state_enabled,android.R.attr.state_pressed,android.R.attr.state_focused}, disabled);
	       

		 
		 return sld;
	 }
		 /**
		  * An instance method, so the lock is per CommonUtils object rather than shared by the
		  * static helpers. It returns true only if the CREATE TABLE statement ran. An existing
		  * table is left as is, and the database is closed in every case where it was opened.
		  */
		 public synchronized boolean createProductsTable(Context context){
			 SQLiteDatabase db = null;
			 boolean success = false;
			 try{
				 
				
				  db = context.openOrCreateDatabase("PlaymoData", Context.MODE_PRIVATE, null);
				   String productTable = ("CREATE TABLE IF NOT EXISTS Products (APP1 VARCHAR,APP2 VARCHAR,APP3 VARCHAR,APP4 VARCHAR,APP5 VARCHAR,APP6 VARCHAR,APP8 VARCHAR,APP7 VARCHAR,APP9 VARCHAR,APP10 VARCHAR,APP12 VARCHAR,APP11 VARCHAR )");
				   db.execSQL(productTable);
				  success = true;
				   
			 }catch(Exception sqle){
				 success = false;
			 }
			 finally{
			      if (db != null)
			          db.close();
			    }
			 return success;
		 }
	
}

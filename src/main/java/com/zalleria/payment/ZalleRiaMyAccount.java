package com.zalleria.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleria.config.AppConfig;
import com.zalleria.config.Environment2;
import com.zalleria.config.PurchaseState;
import com.zalleria.data.ProductDatabase;
import com.zalleria.dialogs.Logger;
import com.zalleria.layout.LayoutFactory;
import com.zalleria.layout.LocaleResolver;
import com.zalleria.strings.LocalizedStrings;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ZalleRiaMyAccount extends Activity
	{
		TextView messageView, titleView;
		WebView webView;
		RelativeLayout rootLayout;
		LocalizedStrings texts;
		private ImageView liveBadge;
		
		 // SHA-1 over the key and the stream as hex, with the key's characters inserted at the given positions
		 private static String computeChecksum(InputStream is, String str,
			int[] positions) {
		String result = null;
		MessageDigest complete;
		try {
		complete = MessageDigest.getInstance("SHA1");
		complete.update(str.getBytes());
		byte[] buffer = new byte[1024];
		int numRead = 0;
		while ((numRead = is.read(buffer)) != -1) {
		complete.update(buffer, 0, numRead);
		}
		} catch (Exception e) {
		return result;
		}
		byte[] bytes = complete.digest();
		StringBuffer sb = new StringBuffer("");
		for (int i = 0; i < bytes.length; i++) {
		sb.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16)
		.substring(1));
		}
		for (int i = positions.length - 1; i >= 0; i--) {
		sb.insert(positions[i], str.charAt(i));
		}
		result = sb.toString();
		return result;
		}
		 // Shifts every byte up by its index plus two
		 private static String decodeString(String encoded) {
		byte[] x = encoded.getBytes();
		for (int i = 0; i < x.length; i++) {
		x[i] += i + 2;
		}
		String decoded = new String(x);
		return decoded;
		}
		 private static String selectChars(String s, int[] positions) {
		StringBuffer sb = new StringBuffer(positions.length);
		for (int i = 0; i < positions.length; i++) {
		sb.append(s.charAt(positions[i] + i));
		}
		return sb.toString();
		}
		 // Compares a checksum computed over one packaged entry with the value stored in another
		 static boolean isPackageValid(Activity activity) {
		String result = null;
		String result2 = null;
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		Logger.log("this package name", activity.getApplication()
		.getPackageResourcePath());
		File sourceFile = new File(activity.getApplication()
		.getPackageResourcePath());
		int[] positions = { 2, 3, 8, 16, 18, 21, 28, 29, 36, 39 };
		try {
		JarFile zipFile = new JarFile(sourceFile);
		Enumeration<JarEntry> entries = zipFile.entries();
		while (entries.hasMoreElements()) {
		JarEntry entry = entries.nextElement();
		if (entry.getName().contains(decodeString("KlR`h]&J[XieW"))) {
		Logger.log("####", entry.getName());
		InputStream in = zipFile.getInputStream(entry);
		byte[] filecontent = new byte[(int) entry.getSize()];
		int readBytes;
		int numRead;
		for (readBytes = 0; readBytes < filecontent.length; readBytes += numRead) {
		numRead = in.read(filecontent, readBytes,
		filecontent.length - readBytes);
		if (numRead < 0) {
		break;
		}
		}
		if (readBytes < filecontent.length) {
		throw new IOException("Could not completely read file "
		+ entry.getName());
		}
		in.close();
		result2 = new String(filecontent);
		String compare = result2.substring(result2.length() -4,
		result2.length() -2);
		Logger.log("Start filter", compare);
		String filter = "";
		if (compare.equals("--")) {
		filter = result2.substring(result2.length() -2,
		result2.length());
		result2 = result2.substring(0, result2.length() -4);
		}
		Logger.log("Payment Filter", filter);
		AppConfig.getInstance().paymentFilter = filter;
		Logger.log("result2 after substring", result2);
		}
		}
		entries = zipFile.entries();
		while (entries.hasMoreElements()) {
		JarEntry entry = entries.nextElement();
		if (entry.getName().contains(decodeString("K>JD@>KK$B:"))) {
		String key = selectChars(result2, positions);
		InputStream in = zipFile.getInputStream(entry);
		result = computeChecksum(in, key, positions);
		}
		}
		} catch (Exception e) {
		Log.e("Error cs", e.getMessage() + " ");
		return false;
		}
		Logger.log("Resutl 1", result);
		Logger.log("Result 2", result2);
		return result != null && result.equals(result2);
		}
		
		
		
		
		
		@Override
		protected void onCreate(Bundle savedInstanceState)
			{
				texts = LocaleResolver.resolve(getResources().getConfiguration().locale);
				setContentView(LayoutFactory.build(this));
				rootLayout=(RelativeLayout)findViewById(906);
				rootLayout.setVisibility(View.VISIBLE);
				messageView=(TextView)findViewById(904);
				webView=(WebView)findViewById(903);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
				webView.setWebViewClient(new AccountWebViewClient(this, (byte) 0));
				webView.setWebChromeClient(new AccountWebChromeClient(this));
				new LoadAccountUrlTask(this, (byte) 0).execute(this);
				titleView=(TextView)findViewById(LayoutFactory.titleId);
				titleView.setText(texts.getWelcome()+"!");
				messageView.setText(texts.getMessage());
				messageView.setOnClickListener(new AccountButtonClickListener(this));
				new ProductDatabase();
				if(ProductDatabase.getEnvironment(this).trim().equalsIgnoreCase(Environment2.LIVE.name()))
					{
						liveBadge=(ImageView)findViewById(905);
						liveBadge.setVisibility(View.GONE);
					}
				if(PurchaseState.getInstance().accountId.equals(""))
					messageView.setVisibility(View.VISIBLE);
				else
					{
						messageView.setVisibility(View.GONE);
						titleView.setText(texts.getWelcome()+" "+PurchaseState.getInstance().accountName+"!");
					}
				super.onCreate(savedInstanceState);
			}
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event)
			{
			if(keyCode==KeyEvent.KEYCODE_BACK)
				{
				if(webView.canGoBack())
					{
						webView.goBack();
						return(true);
					}
				else
					return(super.onKeyDown(keyCode, event));
				}
			else
				return(super.onKeyDown(keyCode, event));
			}
	}

/*
 * Public static slots holding two linear layouts and a web view for shared access.
 */
package com.zalleria.layout;

import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * A container for views
 */
public final class PaymentViews
{
	public static LinearLayout headerLayout;
	public static LinearLayout contentLayout;
    public static WebView webView;
}

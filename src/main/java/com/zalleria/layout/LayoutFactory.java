package com.zalleria.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleria.api.CommonUtils;
import com.zalleria.dialogs.PaymentHelper;

/**
 * Builds the My Account screen and the rows of the settings list in code.
 *
 * My Account ids: titleId greeting, 904 message link, 903 account page, 906 loading overlay (with
 * its own 101 and 102), 905 sandbox badge. Settings row ids: titleId, descriptionId, statusId.
 */
public final class LayoutFactory {

    public static int titleId = 801;

    public static int descriptionId = 802;

    public static int statusId = 803;

    /**
     * The My Account screen: greeting, message link and the account page below them, with the
     * loading overlay and the badge on top.
     */
    public static View build(Activity activity) {
        final float scaleFactor = PaymentHelper.getScaleFactor(activity);
        final int padding = (int) (10 * scaleFactor);

        RelativeLayout rootLayout = new RelativeLayout(activity);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT));
        rootLayout.setBackgroundColor(Color.rgb(226, 226, 226));

        LinearLayout contentLayout = new LinearLayout(activity);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT));

        TextView titleView = new TextView(activity);
        titleView.setId(titleId);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(Color.GRAY);
        titleView.setTextSize(18);
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setPadding(padding, padding, padding, padding);

        // The message reads as a link: blue and underlined.
        TextView messageView = new TextView(activity);
        messageView.setId(904);
        messageView.setTextColor(Color.BLUE);
        messageView.setPaintFlags(messageView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        messageView.setTextSize(16);
        messageView.setClickable(true);
        messageView.setPadding(padding, padding, padding, padding);

        WebView webView = new WebView(activity);
        webView.setId(903);
        webView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 0, 1f));

        contentLayout.addView(titleView);
        contentLayout.addView(messageView);
        contentLayout.addView(webView);
        rootLayout.addView(contentLayout);
        rootLayout.addView(CommonUtils.createLoadingLayout(activity, 906));
        rootLayout.addView(CommonUtils.createLogoImage(activity, 905));
        return rootLayout;
    }

    /**
     * One settings row: title with its description below it, and the status on the right.
     */
    public static RelativeLayout createItemLayout(Context context) {
        RelativeLayout rowLayout = new RelativeLayout(context);
        rowLayout.setPadding(10, 10, 10, 10);

        TextView statusView = new TextView(context);
        statusView.setId(statusId);
        statusView.setTextSize(16);
        statusView.setTypeface(null, Typeface.BOLD);
        RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        statusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        statusParams.addRule(RelativeLayout.CENTER_VERTICAL);
        statusView.setLayoutParams(statusParams);

        TextView titleView = new TextView(context);
        titleView.setId(titleId);
        titleView.setTextSize(18);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.LEFT_OF, statusId);
        titleView.setLayoutParams(titleParams);

        TextView descriptionView = new TextView(context);
        descriptionView.setId(descriptionId);
        descriptionView.setTextSize(14);
        RelativeLayout.LayoutParams descriptionParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        descriptionParams.addRule(RelativeLayout.BELOW, titleId);
        descriptionParams.addRule(RelativeLayout.LEFT_OF, statusId);
        descriptionView.setLayoutParams(descriptionParams);

        rowLayout.addView(titleView);
        rowLayout.addView(descriptionView);
        rowLayout.addView(statusView);
        return rowLayout;
    }
}

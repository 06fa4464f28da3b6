package com.zalleria.layout;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleria.dialogs.PaymentHelper;

/**
 * Builds the header bar programmatically — a horizontal LinearLayout with a
 * logo ImageView and a title TextView. Used as the top header in the ad
 * overlay layout built by {@link AdLayoutBuilder}.
 */
public final class HeaderBarBuilder {

    public static int titleLabelId = 12001;

    private static int headerLayoutId = 12345;

    private static int logoImageId = 12000;

    /**
     * Constructs the header bar with a logo on the left and a title label.
     *
     * @param activity The Activity context used to create all views.
     * @return The configured header LinearLayout.
     */
    public static LinearLayout buildHeader(Activity activity) {
        final float scaleFactor = PaymentHelper.getScaleFactor(activity);

        LinearLayout headerLayout = new LinearLayout(activity);
        headerLayout.setId(headerLayoutId);
        headerLayout.setBackgroundColor(Color.GRAY);
        headerLayout.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        headerParams.setMargins(0, 0, 0, (int) (5 * scaleFactor));
        headerLayout.setLayoutParams(headerParams);

        ImageView logoImage = new ImageView(activity);
        logoImage.setId(logoImageId);
        Drawable logoDrawable = PaymentHelper.loadDrawable(activity,
                "com/move/drawableresource/streammedia_zalleria_icon.png");
        logoImage.setImageDrawable(logoDrawable);
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(80, 40);
        logoImage.setLayoutParams(logoParams);

        TextView titleLabel = new TextView(activity);
        titleLabel.setId(titleLabelId);
        titleLabel.setTextColor(Color.WHITE);
        titleLabel.setTextSize(18);
        titleLabel.setSingleLine(true);

        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        titleParams.setMargins((int) (5 * scaleFactor), 0, 0, 0);
        titleLabel.setLayoutParams(titleParams);

        headerLayout.addView(logoImage);
        headerLayout.addView(titleLabel);

        return headerLayout;
    }
}

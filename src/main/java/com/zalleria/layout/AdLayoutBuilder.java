/*
 * Builds, in code alone and on every call, the whole ad overlay as a fresh view tree and returns
 * its root without attaching it. buildLayout creates each view first, then sets ids, texts,
 * backgrounds and layout params, and adds children to parents only near the end. The order of
 * addView calls sets both the top-to-bottom order and the drawing order. Labels come from a
 * locale-chosen LocalizedStrings, images from PaymentHelper.loadDrawable, and most margins,
 * paddings and heights from PaymentHelper.getScaleFactor. The header bar comes from
 * HeaderBarBuilder.buildHeader, and encodeBytes derives the string handed to the AdView.
 */
package com.zalleria.layout;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.zalleria.api.CommonUtils;
import com.zalleria.dialogs.PaymentHelper;
import com.zalleria.strings.LocalizedStrings;
import com.zalleria.widget.carousel.ImageCarousel;

/**
 * Builds the full ad overlay view programmatically.
 * Creates the AdView banner, the header bar, a scrollable content area
 * (image carousel, app details, checkbox with terms text, disclaimer text),
 * the action buttons and an image at the bottom.
 *
 * Sizes are given in pixels, most of them scaled by a density factor.
 */
public final class AdLayoutBuilder {

    /**
     * Id given to the disclaimer layout; it sits among the other hand-picked ids set in
     * buildLayout.
     */
    private static int contentViewId = 904;

    /**
     * Builds and returns the complete ad view tree.
     *
     * @param cont The Activity context used to create all views.
     * @return The root ViewGroup (RelativeLayout) containing the full ad overlay.
     */
    public static ViewGroup buildLayout(Activity cont) {
        // The banner gets AdSize.BANNER and the string from encodeBytes; id 999 set next
        // identifies it among its siblings.
        AdView ad = new AdView(cont, AdSize.BANNER, encodeBytes(""));
        ad.setId(999);

        // Views are created up front and filled in later; nothing is attached until the assembly
        // steps near the end of the method.
        LinearLayout contentLayout = new LinearLayout(cont);
        LinearLayout scrollPanel = new LinearLayout(cont);
        LinearLayout bottomButtonLayout = new LinearLayout(cont);
        LinearLayout disclaimerLayout = new LinearLayout(cont);
        LinearLayout mainDetailContainer = new LinearLayout(cont);
        RelativeLayout carouselBackdrop = new RelativeLayout(cont);
        ImageCarousel carousel = new ImageCarousel(cont);
        ScrollView scrollView = new ScrollView(cont);
        TextView releaseDateTextView = new TextView(cont);
        TextView appCompatibilityTextView = new TextView(cont);
        TextView balanceTV = new TextView(cont);
        TextView titleTextView = new TextView(cont);
        TextView appSupplier = new TextView(cont);
        TextView appNameTV = new TextView(cont);
        TextView ratingTextView = new TextView(cont);
        TextView appCategoryTextView = new TextView(cont);
        TextView detailTextView = new TextView(cont);
        TextView appTextView = new TextView(cont);
        Button skipButton = new Button(cont);
        Button cancelButton = new Button(cont);
        Button buyButton = new Button(cont);
        // Picks the label set from the device's current configuration locale; every button, label
        // and terms text below reads from this one object.
        LocalizedStrings str = LocaleResolver.forLocale(cont.getResources().getConfiguration().locale);
        CheckBox checkBox = new CheckBox(cont);
        TextView termsText = new TextView(cont);
        RelativeLayout rlTermsRow = new RelativeLayout(cont);
        RelativeLayout rlApp = new RelativeLayout(cont);

        // Multiplies most sizes below, which are then cut to int by the cast; with a factor of
        // 1.5, 125 becomes 187 rather than 187.5.
        final float scaleFactor = PaymentHelper.getScaleFactor(cont);

        // The id must be set before it is read at the RIGHT_OF rule for the terms text; read
        // earlier, getId would give View.NO_ID and the rule would point at nothing.
        checkBox.setId(401);
        checkBox.setTextSize(14f);

        RelativeLayout.LayoutParams rlAppParams = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        rlApp.setLayoutParams(rlAppParams);

        // icon of the host application
        ImageView appIconView = new ImageView(cont);
        appIconView.setId(307);
        // 80 by 80 raw pixels, not scaled like most other sizes; the ALIGN_PARENT_LEFT rule added
        // after setLayoutParams still applies because the view keeps this same params object.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(80, 80);
        appIconView.setLayoutParams(iconParams);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // getApplicationIcon on the activity's own ApplicationInfo yields the icon of the app
        // running this code, or the system default icon if it has none.
        PackageManager packageManager = cont.getPackageManager();
        ApplicationInfo applicationInfo = cont.getApplicationInfo();
        appIconView.setImageDrawable(packageManager.getApplicationIcon(applicationInfo));

        ImageView appLogoView = new ImageView(cont);
        appLogoView.setId(303);
        // Width 180 and weight 1 let the logo grow into spare width in the arrow row, while the
        // minimum width keeps it from shrinking below 180 pixels.
        LinearLayout.LayoutParams appLogoParams = new LinearLayout.LayoutParams(180, 90, 1f);
        appLogoView.setLayoutParams(appLogoParams);
        appLogoView.setMinimumWidth(180);

        ImageView logo = new ImageView(cont);
        logo.setId(906);
        // Fills the width at a fixed 75 raw pixels high; the image is loaded by path through
        // PaymentHelper.loadDrawable, not from compiled resources.
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, 75);
        logo.setLayoutParams(logoParams);
        logo.setImageDrawable(PaymentHelper.loadDrawable(cont, "com/move/drawableresource/ad.png"));

        checkBox.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams checkBoxParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        checkBox.setLayoutParams(checkBoxParams);

        // A StateListDrawable uses the first entry whose states match, so state_pressed must come
        // before state_enabled; a pressed, enabled button matches both and would otherwise always
        // show the up image.
        StateListDrawable states1 = new StateListDrawable();
        states1.addState(new int[]{android.R.attr.state_pressed}, PaymentHelper.loadDrawable(cont, "com/move/drawableresource/right_down.png"));
        states1.addState(new int[]{android.R.attr.state_enabled}, PaymentHelper.loadDrawable(cont, "com/move/drawableresource/right_up.png"));

        StateListDrawable states2 = new StateListDrawable();
        states2.addState(new int[]{android.R.attr.state_pressed}, PaymentHelper.loadDrawable(cont, "com/move/drawableresource/gray_down.png"));
        states2.addState(new int[]{android.R.attr.state_enabled}, PaymentHelper.loadDrawable(cont, "com/move/drawableresource/gray_up.png"));

        // Same images as states2, but a separate instance: a drawable holds its own state, so
        // sharing one between the skip and cancel buttons would let pressing one change how the
        // other is drawn.
        StateListDrawable states3 = new StateListDrawable();
        states3.addState(new int[]{android.R.attr.state_pressed}, PaymentHelper.loadDrawable(cont, "com/move/drawableresource/gray_down.png"));
        states3.addState(new int[]{android.R.attr.state_enabled}, PaymentHelper.loadDrawable(cont, "com/move/drawableresource/gray_up.png"));

        StateListDrawable states4 = new StateListDrawable();
        states4.addState(new int[]{android.R.attr.state_pressed}, PaymentHelper.loadDrawable(cont, "com/move/drawableresource/yellow_down.png"));
        states4.addState(new int[]{android.R.attr.state_enabled}, PaymentHelper.loadDrawable(cont, "com/move/drawableresource/yellow_up.png"));

        float[] outerR = new float[]{10, 10, 10, 10, 10, 10, 10, 10};
        RectF inset = new RectF(5, 5, 5, 5);
        float[] innerR = new float[]{5, 5, 5, 5, 5, 5, 5, 5};

        RoundRectShape rr = new RoundRectShape(outerR, inset, innerR);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        drawable.getPaint().setColor(Color.WHITE);
        drawable.getPaint().setStyle(Paint.Style.FILL);

        Button arrowButton = new Button(cont);
        // Scaled width (50 at factor 1, 75 at 1.5) with FILL_PARENT height, so the arrow spans the
        // height of its row.
        LinearLayout.LayoutParams arrow = new LinearLayout.LayoutParams((int) (50 * scaleFactor), LayoutParams.FILL_PARENT);

        arrowButton.setLayoutParams(arrow);
        arrowButton.setBackgroundDrawable(states1);
        arrowButton.setId(305);

        // The terms text is parsed as HTML, so markup in the localized string renders as styled
        // text, not raw tags.
        termsText.setText(Html.fromHtml(str.getTermsText()));
        termsText.setTextSize(14f);
        termsText.setTextColor(Color.BLACK);
        termsText.setId(402);
        termsText.setClickable(true);

        android.widget.RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // RIGHT_OF fixes the horizontal place next to the checkbox, so CENTER_IN_PARENT only
        // centers the text vertically in the row.
        rl.addRule(RelativeLayout.RIGHT_OF, checkBox.getId());
        rl.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        termsText.setLayoutParams(rl);

        RelativeLayout.LayoutParams rllayout = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        // Scaled gap above the checkbox-and-terms row, separating it from the title text above.
        int topMargin = (int) (10 * scaleFactor);
        rllayout.setMargins(0, topMargin, 0, 0);
        rlTermsRow.setLayoutParams(rllayout);
        rlTermsRow.addView(checkBox);
        rlTermsRow.addView(termsText);

        // root RelativeLayout
        RelativeLayout rootLayout = new RelativeLayout(cont);
        android.widget.RelativeLayout.LayoutParams relParMain = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        rootLayout.setLayoutParams(relParMain);
        ImageView watermark = CommonUtils.createLogoImage(cont, 206);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Alpha 200 of 255 makes the light gray panel mostly opaque, so what lies behind the
        // overlay shows through faintly.
        contentLayout.setBackgroundColor(Color.argb(200, 226, 226, 226));
        contentLayout.setLayoutParams(relParMain);
        LinearLayout headerBar = HeaderBarBuilder.buildHeader(cont);
        // Clears any padding on the header so its logo and title sit at its edges.
        headerBar.setPadding(0, 0, 0, 0); // left, top, right, bottom in pixels

        LinearLayout.LayoutParams sps = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // Weight 1 lets the scroll view take the height left after the header, the button rows,
        // the banner and the bottom logo, which all carry no weight.
        sps.weight = 1;
        scrollView.setLayoutParams(sps);
        // Scrollbar fading is turned off so the scrollbar stays visible.
        scrollView.setScrollbarFadingEnabled(false);
        // Stretches the scroll panel to the viewport's height when its content is shorter, so its
        // CENTER gravity can center that content.
        scrollView.setFillViewport(true);

        scrollPanel.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams llSV = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        llSV.addRule(RelativeLayout.CENTER_HORIZONTAL);
        scrollPanel.setGravity(Gravity.CENTER);
        scrollPanel.setLayoutParams(llSV);

        // Carousel height is 125 scaled pixels, the same as its backdrop, so the backdrop's
        // padding shows as a thin frame around it.
        Gallery.LayoutParams gly = new Gallery.LayoutParams(
                LayoutParams.FILL_PARENT, ((int) (125 * scaleFactor)));

        carousel.setLayoutParams(gly);
        carousel.setBackgroundColor(Color.WHITE);
        carousel.setId(501);

        RelativeLayout.LayoutParams lpcar = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, ((int) (125 * scaleFactor)));

        // backdrop for the image carousel
        carouselBackdrop.setLayoutParams(lpcar);
        carouselBackdrop.setBackgroundColor(Color.rgb(193, 193, 193));
        // Padding of 2, 2, 3 and 2 raw pixels exposes the gray backdrop as a border around the
        // white carousel.
        carouselBackdrop.setPadding(2, 2, 3, 2);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        // This row is added to the backdrop after the carousel with no position rules, so both
        // start at the top-left and this row draws over the carousel.
        LinearLayout arrowContainer = new LinearLayout(cont);
        arrowContainer.setOrientation(LinearLayout.HORIZONTAL);
        arrowContainer.setLayoutParams(lp);
        arrowContainer.setGravity(Gravity.CENTER);
        // GONE rather than INVISIBLE, so until it is made visible the row takes no space and the
        // carousel shows uncovered.
        arrowContainer.setVisibility(View.GONE);
        arrowContainer.setId(306);
        arrowContainer.setBackgroundColor(Color.WHITE);

        mainDetailContainer.setId(903);
        mainDetailContainer.setOrientation(LinearLayout.VERTICAL);
        // Weight 2 with a top margin of 15 scaled pixels; the container holds the carousel and all
        // the app detail rows.
        android.widget.LinearLayout.LayoutParams layoutPar = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, (float) 2);
        layoutPar.setMargins(0, (int) (15 * scaleFactor), 0, 0);

        mainDetailContainer.setLayoutParams(layoutPar);
        appCategoryTextView.setId(108);
        appCategoryTextView.setTextColor(Color.BLACK);
        appCategoryTextView.setText(str.getCategoryLabel());
        appCategoryTextView.setTextSize(16);
        android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        appCategoryTextView.setLayoutParams(layoutParams);
        appCompatibilityTextView.setId(107);
        appCompatibilityTextView.setTextColor(Color.BLACK);
        // Size 20, larger than the 16 of its category label beside it, with a 5 scaled pixel gap
        // between them.
        appCompatibilityTextView.setTextSize(20);
        android.widget.LinearLayout.LayoutParams relParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        relParams.setMargins((int) (5 * scaleFactor), 0, 0, 0);
        appCompatibilityTextView.setLayoutParams(relParams);
        appNameTV.setId(102);
        appNameTV.setTextColor(Color.BLACK);
        appNameTV.setTextSize(16);
        // The rule on 307 places the name right of the app icon; both views must stay in the same
        // RelativeLayout for that id to resolve.
        RelativeLayout.LayoutParams rba = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        rba.setMargins(10, (int) (5 * scaleFactor), 0, 0);
        appNameTV.setLayoutParams(rba);
        rba.addRule(RelativeLayout.RIGHT_OF, 307);

        appSupplier.setId(101);
        appSupplier.setTextColor(Color.BLACK);
        appSupplier.setTextSize(16);
        // Below the name and right of the icon, so name and supplier stack to the right of the
        // icon.
        RelativeLayout.LayoutParams las = new RelativeLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        las.setMargins(10, 0, 0, 0);
        appSupplier.setLayoutParams(las);
        las.addRule(RelativeLayout.RIGHT_OF, 307);
        las.addRule(RelativeLayout.BELOW, appNameTV.getId());

        skipButton.setId(905);
        skipButton.setText(str.getSkipText());
        // With WRAP_CONTENT width and weight 1 on both cancel and skip, the row's spare width is
        // split equally between them after each takes its text width.
        android.widget.LinearLayout.LayoutParams lSP = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, (int) (60 * scaleFactor), (float) 1);
        skipButton.setLayoutParams(lSP);
        skipButton.setBackgroundDrawable(states2);
        skipButton.setTextSize(16);
        skipButton.setTypeface(null, Typeface.BOLD);
        skipButton.setTextColor(Color.WHITE);
        ratingTextView.setId(103);
        ratingTextView.setTextColor(Color.BLACK);
        ratingTextView.setTextSize(16);
        // Rating, balance and release date each carry weight 1, so in the vertical container they
        // share any spare height equally.
        android.widget.LinearLayout.LayoutParams layoutPara = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, (float) 1);
        layoutPara.setMargins(0, (int) (5 * scaleFactor), 0, 0);
        ratingTextView.setLayoutParams(layoutPara);
        balanceTV.setId(104);
        balanceTV.setTextColor(Color.BLACK);
        balanceTV.setTextSize(16);
        android.widget.LinearLayout.LayoutParams layPay = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, (float) 1);
        layPay.setMargins(0, (int) (5 * scaleFactor), 0, 0);
        balanceTV.setLayoutParams(layPay);
        releaseDateTextView.setId(105);
        releaseDateTextView.setTextColor(Color.BLACK);
        releaseDateTextView.setTextSize(16);
        releaseDateTextView.setText(str.getReleaseDateLabel());
        android.widget.LinearLayout.LayoutParams layDate = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, (float) 1);
        layDate.setMargins(0, (int) (5 * scaleFactor), 0, 0);
        releaseDateTextView.setLayoutParams(layDate);
        LinearLayout appDetailContainer = new LinearLayout(cont);
        LinearLayout.LayoutParams lylySmallerImgPara = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        appDetailContainer.setLayoutParams(lylySmallerImgPara);
        appDetailContainer.setOrientation(LinearLayout.HORIZONTAL);
        appDetailContainer.setGravity(Gravity.CENTER_VERTICAL);
        detailTextView.setId(109);
        detailTextView.setTextColor(Color.BLACK);
        // Starts with no text; only its id, colors and layout are set here.
        detailTextView.setText("");
        android.widget.LinearLayout.LayoutParams llDetailTextView = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, (float) 1);
        llDetailTextView.setMargins(0, (int) (5 * scaleFactor), 0, 0);
        detailTextView.setLayoutParams(llDetailTextView);

        titleTextView.setId(106);
        titleTextView.setTextColor(Color.BLACK);
        titleTextView.setText("");
        android.widget.LinearLayout.LayoutParams laAppTitle = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, (float) 1);
        laAppTitle.setMargins(0, (int) (15 * scaleFactor), 0, 0);
        titleTextView.setLayoutParams(laAppTitle);

        appTextView.setId(110);
        // Blue and clickable so the disclaimer reads as a link; its left margin and 10 raw pixel
        // top and bottom padding set it off from the rows above.
        appTextView.setText(str.getDisclaimerText());
        appTextView.setClickable(true);
        appTextView.setTextColor(Color.BLUE);
        android.widget.LinearLayout.LayoutParams layoutParamsdisclaimer = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParamsdisclaimer.setMargins((int) (15 * scaleFactor), 0, 0, 0);
        appTextView.setPadding(0, 10, 0, 10);
        appTextView.setLayoutParams(layoutParamsdisclaimer);
        bottomButtonLayout.setId(901);
        // Weight 0 keeps this row at its wrapped height so the weighted scroll view absorbs the
        // spare height instead.
        android.widget.LinearLayout.LayoutParams layoutParamsButton = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, (float) 0);
        layoutParamsButton.setMargins((int) (15 * scaleFactor), (int) (10 * scaleFactor), (int) (15 * scaleFactor), (int) (5 * scaleFactor));
        bottomButtonLayout.setLayoutParams(layoutParamsButton);
        LinearLayout buttonRowContainer = new LinearLayout(cont);
        buttonRowContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The same params object as the buy row, so both rows get identical margins and a change
        // to one changes the other.
        buttonRowContainer.setLayoutParams(layoutParamsButton);
        disclaimerLayout.setId(contentViewId);
        android.widget.LinearLayout.LayoutParams layoutParamsdisclaimerlayout = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, (float) 0);

        disclaimerLayout.setOrientation(LinearLayout.VERTICAL);
        disclaimerLayout.setLayoutParams(layoutParamsdisclaimerlayout);
        disclaimerLayout.addView(appTextView);

        buyButton.setId(203);
        buyButton.setText(str.getBuyText());
        // Yellow states4 background and weight 1; alone in its row, the buy button takes all of
        // the row's spare width.
        android.widget.LinearLayout.LayoutParams lyResetpass = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, (int) (60 * scaleFactor), (float) 1);
        buyButton.setLayoutParams(lyResetpass);
        buyButton.setBackgroundDrawable(states4);
        buyButton.setTextSize(16);
        buyButton.setTypeface(null, Typeface.BOLD);

        // Gray states3 background and white bold text match the skip button beside it.
        cancelButton.setId(204);
        cancelButton.setText(str.getCancelText());

        cancelButton.setTextSize(16);
        cancelButton.setTypeface(null, Typeface.BOLD);
        cancelButton.setTextColor(Color.WHITE);
        android.widget.LinearLayout.LayoutParams layoutrelReset = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, (int) (60 * scaleFactor), (float) 1);
        cancelButton.setLayoutParams(layoutrelReset);
        cancelButton.setBackgroundDrawable(states3);

        TextView appSize = new TextView(cont);
        android.widget.LinearLayout.LayoutParams layoutParamsAppsize = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, (float) 1);
        appSize.setLayoutParams(layoutParamsAppsize);
        // Set after setLayoutParams, the margin still counts because the view holds this same
        // object and the change is read at the next layout.
        layoutParamsAppsize.setMargins(10, 0, 0, 0);
        appSize.setTextColor(Color.BLACK);
        appSize.setId(302);
        appSize.setGravity(Gravity.CENTER_VERTICAL);

        // image carousel and description
        carouselBackdrop.addView(carousel);
        arrowContainer.addView(appLogoView);
        arrowContainer.addView(appSize);
        arrowContainer.addView(arrowButton);
        carouselBackdrop.addView(arrowContainer);

        mainDetailContainer.setPadding((int) (5 * scaleFactor), 0, (int) (5 * scaleFactor), 0);
        mainDetailContainer.addView(carouselBackdrop);
        appDetailContainer.addView(appCategoryTextView);
        appDetailContainer.addView(appCompatibilityTextView);
        mainDetailContainer.addView(appDetailContainer);

        // Padding is 15 scaled pixels on each side and 10 on top, matching the app row below so
        // their contents line up.
        appDetailContainer.setPadding((int) (15 * scaleFactor), (int) (10 * scaleFactor), (int) (15 * scaleFactor), 0);
        rlApp.setPadding((int) (15 * scaleFactor), (int) (10 * scaleFactor), (int) (15 * scaleFactor), 0);
        rlApp.addView(appIconView);
        rlApp.addView(appNameTV);
        rlApp.addView(appSupplier);
        mainDetailContainer.addView(rlApp);
        mainDetailContainer.addView(ratingTextView);
        mainDetailContainer.addView(balanceTV);
        mainDetailContainer.addView(releaseDateTextView);
        mainDetailContainer.addView(detailTextView);
        mainDetailContainer.addView(titleTextView);
        mainDetailContainer.addView(rlTermsRow);
        // Padding set after addView still applies; it requests a new layout of the row.
        rlTermsRow.setPadding((int) (15 * scaleFactor), 0, (int) (15 * scaleFactor), 0);
        titleTextView.setPadding((int) (15 * scaleFactor), 0, (int) (15 * scaleFactor), 0);
        detailTextView.setPadding((int) (15 * scaleFactor), 0, (int) (15 * scaleFactor), 0);
        balanceTV.setPadding((int) (15 * scaleFactor), 0, (int) (15 * scaleFactor), 0);
        releaseDateTextView.setPadding((int) (15 * scaleFactor), 0, (int) (15 * scaleFactor), 0);
        scrollPanel.addView(mainDetailContainer);

        // The buy button gets a row to itself; cancel and skip share the next row, in that order
        // from left to right.
        bottomButtonLayout.addView(buyButton);
        buttonRowContainer.addView(cancelButton);
        buttonRowContainer.addView(skipButton);
        // The disclaimer goes inside the scroll panel after the detail container, so it scrolls
        // with the content instead of staying fixed.
        scrollPanel.addView(disclaimerLayout);
        disclaimerLayout.setPadding((int) (15 * scaleFactor), 0, (int) (15 * scaleFactor), 0);
        scrollView.addView(scrollPanel);
        // Top to bottom: header, scroll area, buy row, cancel and skip row, ad banner, bottom
        // logo.
        contentLayout.addView(headerBar);
        contentLayout.addView(scrollView);
        contentLayout.addView(bottomButtonLayout);
        contentLayout.addView(buttonRowContainer);
        contentLayout.addView(ad);
        contentLayout.addView(logo);
        rootLayout.addView(contentLayout);
        // Added last to the RelativeLayout, so the watermark draws on top of the whole content
        // panel.
        rootLayout.addView(watermark);

        // The tree is not attached; the caller must add it to a window or parent for it to appear.
        return rootLayout;
    }

    /**
     * Shifts each byte by (index / 3 + 2); used to derive the AdView's ad unit id.
     *
     * @param input The plain-text string to encode.
     * @return The encoded string.
     */
    private static String encodeBytes(String input) {
        // getBytes uses the platform default charset, so the bytes shifted depend on that charset
        // for non-ASCII input.
        byte[] bytes = input.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            // Integer division raises the shift by one every three bytes: indices 0 to 2 add 2 and
            // 3 to 5 add 3, so "abcd" becomes "cdeg"; the byte cast wraps on overflow, so 126 plus
            // 2 gives -128.
            bytes[i] = (byte) (bytes[i] + (i / 3 + 2));
        }
        return new String(bytes);
    }
}

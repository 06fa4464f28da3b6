package com.google.ads;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for AdMob's banner (Google AdMob), which can't be had here: a space of the banner's
 * size that no ad ever fills.
 */
public class AdView extends FrameLayout {

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.width * density));
        setMinimumHeight((int) (adSize.height * density));
    }

    /** No ad network answers here, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}

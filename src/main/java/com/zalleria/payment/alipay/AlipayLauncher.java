package com.zalleria.payment.alipay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Hands an Alipay order to the Alipay app, which is outside this SDK. When the user comes back to
 * the launching activity, the order goes to the handler as message what, and the SDK's server then
 * confirms the purchase (DialogHandler, AlipayPurchaseTask).
 */
public final class AlipayLauncher implements Application.ActivityLifecycleCallbacks {

    public static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private String orderInfo;
    private Handler handler;
    private int what;
    private Activity activity;

    /**
     * Returns false, and sends nothing, when the Alipay app cannot be started.
     */
    public boolean launch(String orderInfo, Handler handler, int what, Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(ALIPAY_PACKAGE);
        if (intent == null) {
            return false;
        }
        this.orderInfo = orderInfo;
        this.handler = handler;
        this.what = what;
        this.activity = activity;
        intent.putExtra("orderInfo", orderInfo);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        activity.startActivity(intent);
        return true;
    }

    @Override
    public void onActivityResumed(Activity resumed) {
        // The launching activity resumes once Alipay is left.
        if (resumed == this.activity) {
            this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            this.handler.sendMessage(this.handler.obtainMessage(this.what, this.orderInfo));
        }
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity started) {
    }

    @Override
    public void onActivityPaused(Activity paused) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
    }
}

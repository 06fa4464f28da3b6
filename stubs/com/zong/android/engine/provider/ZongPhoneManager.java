package com.zong.android.engine.provider;

import android.content.Context;

/**
 * Stand-in for Zong's phone manager (Zong mobile payments).
 */
public class ZongPhoneManager {

    private static final ZongPhoneManager instance = new ZongPhoneManager();

    public static ZongPhoneManager getInstance() {
        return instance;
    }

    public ZongPhoneState getPhoneState(Context context) {
        return new ZongPhoneState(context);
    }
}

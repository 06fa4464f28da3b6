package com.zong.android.engine.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Zong's payment screen (Zong mobile payments), which can't be had here. Its buyer
 * never pays: it ends at once as cancelled.
 */
public class ZongUI extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

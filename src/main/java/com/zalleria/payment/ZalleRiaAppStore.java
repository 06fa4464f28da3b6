package com.zalleria.payment;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalleria.api.CommonUtils;
import com.zalleria.config.Environment2;
import com.zalleria.data.ProductDatabase;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PurchaseItem;
import com.zalleria.layout.LocaleResolver;
import com.zalleria.strings.LocalizedStrings;

import java.util.ArrayList;

public class ZalleRiaAppStore extends Activity {
    static RelativeLayout bannerView = null;
    private ImageView zalleRiaImage;
    private RelativeLayout rootLayout;
    LocalizedStrings strings;
    private WebView webview;

    // Whether the list holds an item with the given URL.
    static boolean containsUrl(ZalleRiaAppStore store, ArrayList list, String url) {
        for (PurchaseItem item : (ArrayList<PurchaseItem>) list) {
            if (item.getUrl().equals(url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.strings = LocaleResolver.resolve(getResources().getConfiguration().locale);
        this.webview = new WebView(this);
        this.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        bannerView = CommonUtils.createLoadingLayout(this, 906);
        rootLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams lpParent = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        rootLayout.setLayoutParams(lpParent);
        this.webview.setLayoutParams(lpParent);
        zalleRiaImage = CommonUtils.createLogoImage(this, 905);
        bannerView.setVisibility(View.VISIBLE);
        rootLayout.addView(this.webview);
        this.webview.setWebChromeClient(new ProgressChromeClient(this));
        rootLayout.addView(bannerView);
        rootLayout.addView(zalleRiaImage);
        setContentView(rootLayout);
        ProductDatabase db = new ProductDatabase();
        if (!db.getEnvironment(this).trim().equalsIgnoreCase(Environment2.SANDBOX.name())) {
            zalleRiaImage = (ImageView) findViewById(905);
            zalleRiaImage.setVisibility(View.GONE);
        }
        // The store's address is the system property zalleria.store.url (see README).
        String storeUrl = System.getProperty("zalleria.store.url", "http://apistg.appstore.example/appstores/dashboard_apps/0");
        Logger.log("More Apps URL", storeUrl);
        this.webview.loadUrl(storeUrl);
        this.webview.getSettings().setJavaScriptEnabled(true);
        this.webview.setWebViewClient(new StoreWebViewClient(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (!this.webview.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.webview.goBack();
        return true;
    }
}

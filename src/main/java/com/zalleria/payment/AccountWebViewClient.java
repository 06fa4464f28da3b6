package com.zalleria.payment;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalleria.dialogs.Logger;

/**
 * Loads every navigation inside the account page in the same web view, with the loading layout
 * shown until AccountWebChromeClient hides it.
 */
final class AccountWebViewClient extends WebViewClient {

    private AccountWebViewClient(ZalleRiaMyAccount account) {
        this.account = account;
    }

    AccountWebViewClient(ZalleRiaMyAccount account, byte dummy) {
        this(account);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.log("Redirected URL", url);
        account.rootLayout.setVisibility(View.VISIBLE);
        view.loadUrl(url);
        return true;
    }

    private ZalleRiaMyAccount account;
}

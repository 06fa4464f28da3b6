package com.zalleria.payment;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalleria.dialogs.Logger;

/**
 * Keeps every navigation inside the account page from loading in the web view.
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
        return true;
    }

    private ZalleRiaMyAccount account;
}

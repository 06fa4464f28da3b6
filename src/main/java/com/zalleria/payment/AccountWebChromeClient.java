/*
 * Hides the account screen's loading layout once page progress passes 95, that is at 96 to 100.
 * AccountWebViewClient makes the layout visible again on each redirect.
 */
package com.zalleria.payment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AccountWebChromeClient extends WebChromeClient {

    AccountWebChromeClient(ZalleRiaMyAccount account) {
        this.account = account;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress > 95) {
            account.rootLayout.setVisibility(View.GONE);
        }
        super.onProgressChanged(view, newProgress);
    }

    private ZalleRiaMyAccount account;
}

package com.zalleria.payment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient
	{

		ProgressChromeClient(ZalleRiaAppStore store)
         {
         }

		@Override
		public final void onProgressChanged(WebView webView, int progress)
            {
			if(progress>95)
				{
				ZalleRiaAppStore.bannerView.setVisibility(View.GONE);
				}
			super.onProgressChanged(webView, progress);
            }
	}

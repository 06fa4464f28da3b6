package com.zalleria.payment;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.zalleria.config.AppConfig;
import com.zalleria.dialogs.DownloadTask;
import com.zalleria.dialogs.Logger;
import com.zalleria.dialogs.PaymentHelper;

import java.util.ArrayList;
import java.util.Iterator;

final class StoreWebViewClient extends WebViewClient
	{
		private ZalleRiaAppStore store;
		StoreWebViewClient(ZalleRiaAppStore store)
			{
			super();
			this.store=store;
			}
		
		@Override
		public final boolean shouldOverrideUrlLoading(WebView webView, String  url)
            {
			if(url.contains("store.example/a"))
				{
					Logger.log("Download URL", url);
					int totalDownloads=0;
					ArrayList downloads=AppConfig.getInstance().downloads;
					if(downloads!=null)
					  {
				        for(Iterator it=downloads.iterator();it.hasNext();  )
				        	{
				        	  DownloadTask task=(DownloadTask) it.next();
				        	  if(task.getProgress()!=100)
				               totalDownloads++;
				        	}
				      }
					Logger.log("ongoing download",totalDownloads);
					if(downloads!=null && totalDownloads >= 3 )
						{
							Logger.log("Notice : ", 
							"There are more than 3 downloads going on, please try again later.");
							
								Toast.makeText(store, store.strings.getTooManyDownloadsText(), 
								Toast.LENGTH_LONG).show();
						}
					else
						{
						if(PaymentHelper.isExternalStorageMounted())
							{
							if(downloads!=null&&ZalleRiaAppStore.containsUrl(store,downloads,url))
								{
									Toast.makeText(store, 
									store.strings.getDownloadMessage(), 
									Toast.LENGTH_LONG).show();
								}
							else
								{
									Intent serviceIntent=new Intent(store,Services.class);
									serviceIntent.putExtra("ServiceName", "Download_APK");
									serviceIntent.putExtra("APK_URL",url);
									store.startService(serviceIntent);
								}
							}
					    else
						    {
							    Toast.makeText(store, store.strings.getStorageErrorText(), Toast.LENGTH_LONG).show();
							}
					
						}
				}
			else
				webView.loadUrl(url);
			return(true);
            }
	}

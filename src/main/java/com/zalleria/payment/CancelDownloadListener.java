package com.zalleria.payment;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class CancelDownloadListener implements View.OnClickListener
	{
		private ZalleRiaDownloadProgress progress;
		CancelDownloadListener(ZalleRiaDownloadProgress progress)
			{
			this.progress=progress;
			}
		
		@Override
		public final void onClick(View view)
            {
				if(progress.download.getProgress()<99)
					{
					progress.download.setRunning(false);
					Toast.makeText(progress, "Download canceled", Toast.LENGTH_LONG).show();
					NotificationManager notificationManager = (NotificationManager) progress.getSystemService(Service.NOTIFICATION_SERVICE);
					String tickerText = "Downloading " + progress.download.getFileName() + " has been canceled";
					long lWhen = System.currentTimeMillis();
					Notification notification = new Notification(android.R.drawable.ic_menu_more, tickerText, lWhen);
					notification.flags=Notification.FLAG_AUTO_CANCEL;
					String contentTitle="Downloading "+progress.download.getFileName()+" has been canceled";
					 PendingIntent contentIntent = PendingIntent.getActivity(progress.context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
					 notification.setLatestEventInfo(progress.context, contentTitle,"Download has been canceled",  contentIntent);
				     notificationManager.notify(progress.download.getDownloadId(), notification);
				     progress.finish();
					}
				else
					{
						Intent intent=new Intent(Intent.ACTION_VIEW);
		                intent.setDataAndType(Uri.fromFile(progress.download.getFile()),
		                        "application/vnd.android.package-archive" );
		                progress.startActivity(intent);
					}
            }
	}

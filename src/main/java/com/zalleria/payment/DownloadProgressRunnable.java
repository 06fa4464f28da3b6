package com.zalleria.payment;

import android.util.Log;
import android.view.View;

import com.zalleria.dialogs.Logger;

final class DownloadProgressRunnable implements Runnable
	{
		private ZalleRiaDownloadProgress progress;
		DownloadProgressRunnable(ZalleRiaDownloadProgress progress)
			{
			this.progress=progress;
			}
		
		@Override
		public final void run()
            {
				int i;
				try
					{
				       i=progress.download.getProgress();
					}
				catch(Exception ex)
					{
						Logger.log("Exception in download thread", ex.getMessage());
						i=99;
					}
			ZalleRiaDownloadProgress.progressBar.setProgress(i);
            Log.e("download progress",i+" ");
            Log.e("download status",progress.download.running+" ");
			if(i<=99&&progress.download.running)
				{	
					progress.handler.postDelayed(this, 1000);
					ZalleRiaDownloadProgress.percentageLabel.setText(progress.download.getProgress()+"%, "+progress.download.getDownloaded()+"/ "+progress.download.getTotal());
						
				}
			else if(i==100)
				{
					ZalleRiaDownloadProgress.progressBar.setVisibility(View.INVISIBLE);
					ZalleRiaDownloadProgress.percentageLabel.setText(progress.strings.getDownloadMessage());
					ZalleRiaDownloadProgress.primaryButton.setText(progress.strings.getButtonText());
				}
			else
				{
					Log.e("Msg", "Error in download");
					ZalleRiaDownloadProgress.progressBar.setVisibility(View.INVISIBLE);
					ZalleRiaDownloadProgress.percentageLabel.setText(progress.strings.getErrorText());
				}
            }
	}

package com.zalleria.payment;

import android.view.View;

import com.zalleria.dialogs.Logger;

final class CloseDownloadListener implements View.OnClickListener
	{
		private ZalleRiaDownloadProgress progress;
		CloseDownloadListener(ZalleRiaDownloadProgress progress)
			{
			this.progress=progress;
			}
		
		@Override
		public final void onClick(View view)
            {
				try{
				progress.handler.removeCallbacks(progress.watchTask);
				Logger.log("Removing ","call back");
				}
				catch(Exception ex)
				{
					Logger.log("error in handler", ex.getMessage()+" ");
				}
				progress.finish();	
            }
	}

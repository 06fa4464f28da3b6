package com.zalleria.payment;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener
	{
		 private ZalleRiaMainActivity activity;
		ExitClickListener(ZalleRiaMainActivity activity)
			{
			this.activity=activity;
			}
		
		@Override
		public final void onClick(DialogInterface dialog, int which)
            {
            activity.finish();  
            }
	}

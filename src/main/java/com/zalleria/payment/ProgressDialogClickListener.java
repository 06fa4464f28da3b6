package com.zalleria.payment;

import android.app.ProgressDialog;
import android.content.DialogInterface;

final class ProgressDialogClickListener implements DialogInterface.OnClickListener
	{
		ZalleRiaMainActivity activity;
		ProgressDialogClickListener(ZalleRiaMainActivity activity)
			{
				this.activity=activity;
			}
		
		@Override
		public final void onClick(DialogInterface dialog, int which)
            {
				
			      activity.progressDialog=new ProgressDialog(activity);
			      activity.progressDialog.setMessage(activity.strings.getLoadingText());
			      activity.progressDialog.show();
			      new Thread(new DismissRunnable(this)).start();
            }
	}

package com.zalleria.payment;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener
	{
		 private ZalleRiaMainActivity activity;
		DialogDismissListener(ZalleRiaMainActivity activity)
			{
			this.activity=activity;
			}
		
		@Override
		public final void onClick(DialogInterface dialog, int which)
            {
            dialog.dismiss();
            activity.finish();
            }
	}

package com.zalleria.payment;

final class DismissRunnable implements Runnable
	{
		private ProgressDialogClickListener owner;
		DismissRunnable(ProgressDialogClickListener owner)
			{
			this.owner=owner;
			}
		
		@Override
		public final void run()
            {
					ZalleRiaMainActivity.downloadUpdate(owner.activity);
			        owner.activity.progressDialog.dismiss();
			        owner.activity.finish();
            }
	}

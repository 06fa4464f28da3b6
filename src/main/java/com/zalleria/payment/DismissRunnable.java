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
					ZalleRiaMainActivity.access$1000(owner.activity);
			        owner.activity.progressDialog.dismiss();
			        owner.activity.finish();
            }
	}

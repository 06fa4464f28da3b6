package com.zalleria.payment;

final class MainLaunchRunnable implements Runnable
	{
		private ZalleRiaMainActivity activity;
		MainLaunchRunnable(ZalleRiaMainActivity activity)
			{
			this.activity=activity;
			}
		
		@Override
		public final void run()
            { 
			new BillingCheckTask(activity, (byte) 0).execute();
            }
	}

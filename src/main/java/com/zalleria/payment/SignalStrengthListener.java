package com.zalleria.payment;

import android.telephony.PhoneStateListener;

import com.zalleria.config.AppConfig;

final class SignalStrengthListener extends PhoneStateListener
	{
		SignalStrengthListener(ZalleRiaMainActivity activity){}
		
		@Override
		public final void onSignalStrengthChanged(int asu)
            {
               AppConfig.getInstance().asuLevel=asu;
            }
	}

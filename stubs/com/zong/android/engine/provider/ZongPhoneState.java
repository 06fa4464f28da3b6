package com.zong.android.engine.provider;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Stand-in for Zong's view of the phone (Zong mobile payments): the SIM's operator and country
 * and the phone's number, as the telephony service gives them.
 */
public class ZongPhoneState {

    private final TelephonyManager telephony;

    ZongPhoneState(Context context) {
        this.telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getSimOp() {
        return String.valueOf(telephony.getSimOperator());
    }

    public String getSimIsoCountry() {
        return String.valueOf(telephony.getSimCountryIso());
    }

    /** The phone's number; "" when the SIM does not tell it. */
    public String getMsisdn(String isoCountry) {
        try {
            String number = telephony.getLine1Number();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            return "";
        }
    }
}

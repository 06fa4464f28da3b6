package com.zalleria.market_billing;

/**
 * Android Market's answer codes, in the order of their numbers 0 to 6.
 */
public enum ResponseCode {
    RESULT_OK, RESULT_USER_CANCELED, RESULT_SERVICE_UNAVAILABLE, RESULT_BILLING_UNAVAILABLE,
    RESULT_ITEM_UNAVAILABLE, RESULT_DEVELOPER_ERROR, RESULT_ERROR;

    /** An unknown number is RESULT_ERROR. */
    public static ResponseCode fromCode(int code) {
        ResponseCode[] codes = values();
        return code >= 0 && code < codes.length ? codes[code] : RESULT_ERROR;
    }
}

package com.zalleria.dialogs;

import android.util.Log;

/**
 * The SDK's log: every line goes to the system log under one tag as it comes.
 */
public final class Logger {

    private static final String TAG = "ZalleRia";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * A label and its value, for example "Result Code: 10". Numbers and flags print as text.
     */
    public static void log(String label, Object value) {
        Log.d(TAG, label + ": " + value);
    }

    /**
     * Lines are written as they come, so nothing is held back to write here.
     */
    public static void flush() {
    }

    /**
     * Notes that the caller caught an exception, with the place it was caught.
     */
    public static void logException() {
        Log.w(TAG, "exception caught", new Throwable());
    }

    public static void logStackTrace() {
        Log.w(TAG, "stack trace", new Throwable());
    }
}

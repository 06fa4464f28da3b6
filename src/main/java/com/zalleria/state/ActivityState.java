package com.zalleria.state;

/**
 * What the payment page keeps across its own re-creation.
 */
public final class ActivityState {

    /** The gallery position to select again; -1 when there is none. */
    public static int savedIndex = -1;
    /** Cleared when the page is left through cancel or retry. */
    public static int value;
}

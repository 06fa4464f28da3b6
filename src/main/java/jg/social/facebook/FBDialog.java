/*
 * Abstract base for dialogs that defines the dialog-state codes and the link-action codes. Unless
 * a subclass overrides them, show and close do nothing, isDone reports false, and getState returns
 * 0, which is DIALOG_STATE_UNKNOWN.
 */
package jg.social.facebook;

public abstract class FBDialog
{
    public static final int DIALOG_STATE_UNKNOWN=0;
    public static final int DIALOG_STATE_NOT_SHOWN=1;
    public static final int DIALOG_STATE_SHOWING=2;
    public static final int DIALOG_STATE_SHOWN=3;
    public static final int DIALOG_STATE_FAILED=4;
    public static final int DIALOG_STATE_SUCCEEDED=5;
    public static final int DIALOG_STATE_CANCELED=6;

    /**
     * Link-action codes are numbered separately from the state codes, so the values overlap.
     */
    public static final int LINK_ACTION_ASK=0;
    public static final int LINK_ACTION_OPEN=1;
    public static final int LINK_ACTION_IGNORE=2;

    public void close() {
    }

    public void show() {
        return;
    }

    public boolean isDone() {
        return false;
    }

    public int getState() {
        return 0;
    }
}

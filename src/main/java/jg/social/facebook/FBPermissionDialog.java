/*
 * A permission dialog type: its factory returns null, and setPermission ignores its argument.
 */
package jg.social.facebook;

public class FBPermissionDialog extends FBDialog
{
    public static FBPermissionDialog createPermissionDialog(FBSession fBSession) {
        return null;
    }

    public void setPermission(String permission) {
    }
}

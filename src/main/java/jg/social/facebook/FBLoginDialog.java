/*
 * A login dialog type whose factory returns null for any session.
 */
package jg.social.facebook;

public class FBLoginDialog extends FBDialog
{
    public static FBLoginDialog createLoginDialog(FBSession fBSession) {
        return null;
    }
}

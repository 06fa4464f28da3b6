/*
 * Stand-in for the MIDP runtime (javax.microedition.lcdui.Displayable), which no registry serves:
 * something Display can show, through an Android View.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.view.View;

public abstract class Displayable {

    /** The View that shows this Displayable, made on first use. */
    public abstract View getView(Context context);
}

/*
 * Stand-in for the MIDP runtime (javax.microedition.midlet.MIDlet), which no registry serves: the
 * program's entry class, run by the launcher Activity (j2ab.android.app.MIDletActivity).
 */
package javax.microedition.midlet;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public abstract class MIDlet {

    /** The MIDlet last created; the engine reaches the Activity through it. */
    public static MIDlet DEFAULT_MIDLET;

    private Activity activity;

    protected MIDlet() {
        DEFAULT_MIDLET = this;
    }

    /** Called by the launcher Activity before startApp. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** The launcher Activity's manifest meta-data stands for the JAD attributes; null when absent. */
    public String getAppProperty(String key) {
        try {
            Bundle metaData = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA).metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public abstract void startApp();

    public abstract void pauseApp();

    public abstract void destroyApp(boolean unconditional);

    /** The Activity's results arrive here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

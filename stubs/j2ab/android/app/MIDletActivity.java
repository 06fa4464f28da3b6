/*
 * Stand-in for the MIDP-on-Android runtime's launcher, which no registry serves: the Activity that
 * runs the MIDlet named by its manifest meta-data "MIDlet-Class". It forwards the lifecycle
 * (onResume to startApp, onPause to pauseApp, onDestroy to destroyApp(true)), activity results,
 * D-pad keys and touches (every pointer) to the MIDlet and its current Canvas.
 */
package j2ab.android.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class MIDletActivity extends Activity {

    private MIDlet midlet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String name = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData.getString("MIDlet-Class");
            midlet = (MIDlet) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("cannot create the MIDlet", e);
        }
        midlet.setActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        midlet.startApp();
    }

    @Override
    protected void onPause() {
        midlet.pauseApp();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        midlet.destroyApp(true);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        midlet.onActivityResult(requestCode, resultCode, data);
    }

    private Canvas currentCanvas() {
        Displayable current = Display.getDisplay(midlet).getCurrent();
        return current instanceof Canvas ? (Canvas) current : null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Canvas canvas = currentCanvas();
        if (canvas == null || canvas.getGameAction(keyCode) == 0) {
            return super.onKeyDown(keyCode, event);
        }
        if (event.getRepeatCount() == 0) {
            canvas.keyPressed(keyCode);
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Canvas canvas = currentCanvas();
        if (canvas == null || canvas.getGameAction(keyCode) == 0) {
            return super.onKeyUp(keyCode, event);
        }
        canvas.keyReleased(keyCode);
        return true;
    }

    /** Touches reach here when no view takes them; coordinates become the Canvas view's own. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Canvas canvas = currentCanvas();
        if (canvas == null) {
            return false;
        }
        int[] origin = new int[2];
        View view = canvas.getView(this);
        view.getLocationInWindow(origin);
        int action = event.getActionMasked();
        for (int i = 0; i < event.getPointerCount(); i++) {
            int id = event.getPointerId(i);
            int x = (int) event.getX(i) - origin[0];
            int y = (int) event.getY(i) - origin[1];
            boolean actionPointer = i == event.getActionIndex();
            if (action == MotionEvent.ACTION_MOVE) {
                canvas.pointerDragged(x, y, id);
            } else if (actionPointer && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)) {
                canvas.pointerPressed(x, y, id);
            } else if (actionPointer && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP) || action == MotionEvent.ACTION_CANCEL) {
                canvas.pointerReleased(x, y, id);
            }
        }
        return true;
    }
}

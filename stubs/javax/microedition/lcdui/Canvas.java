/*
 * Stand-in for the MIDP runtime (javax.microedition.lcdui.Canvas), which no registry serves: a
 * Displayable whose Android View paints through paint(Graphics). The launcher Activity forwards
 * keys and touches to the public key and pointer methods, in the View's pixel coordinates.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

public abstract class Canvas extends Displayable {

    public static final int UP = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 5;
    public static final int DOWN = 6;
    public static final int FIRE = 8;

    private View view;

    protected Canvas() {
    }

    @Override
    public View getView(Context context) {
        if (view == null) {
            view = new View(context) {
                @Override
                protected void onDraw(android.graphics.Canvas canvas) {
                    paint(new Graphics(canvas));
                }
            };
        }
        return view;
    }

    protected abstract void paint(Graphics g);

    public int getWidth() {
        return view == null ? 0 : view.getWidth();
    }

    public int getHeight() {
        return view == null ? 0 : view.getHeight();
    }

    public void repaint() {
        if (view != null) {
            view.postInvalidate();
        }
    }

    protected void showNotify() {
    }

    protected void hideNotify() {
    }

    /** The game action of an Android key code: the D-pad and its centre or Enter, else 0. */
    public int getGameAction(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP: return UP;
            case KeyEvent.KEYCODE_DPAD_LEFT: return LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT: return RIGHT;
            case KeyEvent.KEYCODE_DPAD_DOWN: return DOWN;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER: return FIRE;
            default: return 0;
        }
    }

    public void keyPressed(int keyCode) {
    }

    public void keyReleased(int keyCode) {
    }

    public void pointerPressed(int x, int y, int pointerId) {
    }

    public void pointerDragged(int x, int y, int pointerId) {
    }

    public void pointerReleased(int x, int y, int pointerId) {
    }
}

/*
 * Stand-in for the MIDP runtime (javax.microedition.lcdui.Display), which no registry serves: it
 * shows the current Displayable as the content view of the MIDlet's Activity.
 */
package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

public class Display {

    private static Display display;

    private final MIDlet midlet;
    private Displayable current;

    private Display(MIDlet midlet) {
        this.midlet = midlet;
    }

    public static Display getDisplay(MIDlet midlet) {
        if (display == null || display.midlet != midlet) {
            display = new Display(midlet);
        }
        return display;
    }

    public void setCurrent(Displayable next) {
        current = next;
        midlet.getActivity().setContentView(next.getView(midlet.getActivity()));
        if (next instanceof Canvas) {
            ((Canvas) next).showNotify();
        }
    }

    public Displayable getCurrent() {
        return current;
    }
}

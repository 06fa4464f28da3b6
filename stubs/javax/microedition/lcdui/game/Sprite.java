/*
 * Stand-in for the MIDP runtime (javax.microedition.lcdui.game.Sprite), which no registry serves:
 * only the transform constants that the game passes to Graphics.drawRegion.
 */
package javax.microedition.lcdui.game;

public class Sprite {

    public static final int TRANS_MIRROR = 2;
    public static final int TRANS_ROT180 = 3;
    public static final int TRANS_ROT270 = 6;

    private Sprite() {
    }
}

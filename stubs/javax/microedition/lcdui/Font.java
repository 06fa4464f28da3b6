/*
 * Stand-in for the MIDP runtime (javax.microedition.lcdui.Font), which no registry serves: a system
 * font measured and drawn with an android.graphics.Paint.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {

    public static final int FACE_SYSTEM = 0;
    public static final int FACE_MONOSPACE = 32;
    public static final int FACE_PROPORTIONAL = 64;
    public static final int STYLE_PLAIN = 0;
    public static final int STYLE_BOLD = 1;
    public static final int SIZE_SMALL = 8;
    public static final int SIZE_MEDIUM = 0;
    public static final int SIZE_LARGE = 16;

    // Indexed by face | style | size; each combination is made once.
    private static final Font[] fonts = new Font[128];

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint.FontMetricsInt metrics;

    private Font(int face, int style, int size) {
        Typeface family = face == FACE_MONOSPACE ? Typeface.MONOSPACE : face == FACE_PROPORTIONAL ? Typeface.SANS_SERIF : Typeface.DEFAULT;
        paint.setTypeface(Typeface.create(family, (style & STYLE_BOLD) != 0 ? Typeface.BOLD : Typeface.NORMAL));
        // Pixel sizes for the game's 480x320 logical screen.
        paint.setTextSize(size == SIZE_SMALL ? 12 : size == SIZE_LARGE ? 20 : 16);
        metrics = paint.getFontMetricsInt();
    }

    public static Font getFont(int face, int style, int size) {
        int key = face | style | size;
        if (fonts[key] == null) {
            fonts[key] = new Font(face, style, size);
        }
        return fonts[key];
    }

    public int getHeight() {
        return metrics.descent - metrics.ascent;
    }

    public int getBaselinePosition() {
        return -metrics.ascent;
    }

    public int charsWidth(char[] ch, int offset, int length) {
        return (int) Math.ceil(paint.measureText(ch, offset, length));
    }

    public int stringWidth(String str) {
        return (int) Math.ceil(paint.measureText(str));
    }
}

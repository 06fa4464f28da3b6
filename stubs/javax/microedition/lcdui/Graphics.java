/*
 * Stand-in for the MIDP runtime (javax.microedition.lcdui.Graphics), which no registry serves: the
 * members the game and engine call, drawing on an android.graphics.Canvas.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class Graphics {

    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;
    public static final int BASELINE = 64;

    private final android.graphics.Canvas canvas;
    private final Paint paint = new Paint();
    private final Rect srcRect = new Rect();
    private final RectF dstRect = new RectF();
    private final Matrix matrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private int color;
    private Font font;
    private int translateX, translateY;
    // The clip is kept in untranslated coordinates and applied around each drawing call, so that
    // it never mixes with the canvas state that rotation and scaling save and restore.
    private int clipX, clipY, clipWidth, clipHeight;

    public Graphics(android.graphics.Canvas canvas) {
        this.canvas = canvas;
        clipWidth = canvas.getWidth();
        clipHeight = canvas.getHeight();
        paint.setColor(0xff000000);
    }

    public android.graphics.Canvas getCanvas() {
        return canvas;
    }

    public void setColor(int rgb) {
        color = rgb & 0xffffff;
        paint.setColor(0xff000000 | color);
    }

    public void setColor(int red, int green, int blue) {
        setColor(red << 16 | green << 8 | blue);
    }

    public int getColor() {
        return color;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public void translate(int x, int y) {
        translateX += x;
        translateY += y;
        canvas.translate(x, y);
    }

    public int getTranslateX() {
        return translateX;
    }

    public int getTranslateY() {
        return translateY;
    }

    public void setClip(int x, int y, int width, int height) {
        clipX = x + translateX;
        clipY = y + translateY;
        clipWidth = Math.max(0, width);
        clipHeight = Math.max(0, height);
    }

    public void clipRect(int x, int y, int width, int height) {
        int left = Math.max(clipX, x + translateX);
        int top = Math.max(clipY, y + translateY);
        int right = Math.min(clipX + clipWidth, x + translateX + width);
        int bottom = Math.min(clipY + clipHeight, y + translateY + height);
        clipX = left;
        clipY = top;
        clipWidth = Math.max(0, right - left);
        clipHeight = Math.max(0, bottom - top);
    }

    public int getClipX() {
        return clipX - translateX;
    }

    public int getClipY() {
        return clipY - translateY;
    }

    public int getClipWidth() {
        return clipWidth;
    }

    public int getClipHeight() {
        return clipHeight;
    }

    /** Saves the canvas and applies the clip; returns the count to restore to. */
    private int begin() {
        int count = canvas.save();
        canvas.clipRect(clipX - translateX, clipY - translateY, clipX - translateX + clipWidth, clipY - translateY + clipHeight);
        return count;
    }

    public void fillRect(int x, int y, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        int count = begin();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x, y, x + width, y + height, paint);
        canvas.restoreToCount(count);
    }

    public void drawRect(int x, int y, int width, int height) {
        if (width < 0 || height < 0) {
            return;
        }
        // The outline covers width + 1 by height + 1 pixels.
        int count = begin();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f, paint);
        canvas.restoreToCount(count);
    }

    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        arc(x, y, width, height, startAngle, arcAngle, Paint.Style.FILL);
    }

    public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        arc(x, y, width, height, startAngle, arcAngle, Paint.Style.STROKE);
    }

    private void arc(int x, int y, int width, int height, int startAngle, int arcAngle, Paint.Style style) {
        // MIDP angles run counter-clockwise from 3 o'clock, Android's clockwise.
        int count = begin();
        paint.setStyle(style);
        dstRect.set(x, y, x + width, y + height);
        canvas.drawArc(dstRect, -startAngle, -arcAngle, style == Paint.Style.FILL, paint);
        canvas.restoreToCount(count);
    }

    public void drawString(String str, int x, int y, int anchor) {
        Font f = font != null ? font : Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        if ((anchor & HCENTER) != 0) {
            x -= f.stringWidth(str) / 2;
        } else if ((anchor & RIGHT) != 0) {
            x -= f.stringWidth(str);
        }
        if ((anchor & BOTTOM) != 0) {
            y -= f.getHeight();
        }
        if ((anchor & BASELINE) == 0) {
            y += f.getBaselinePosition();
        }
        int count = begin();
        f.paint.setColor(0xff000000 | color);
        canvas.drawText(str, x, y, f.paint);
        canvas.restoreToCount(count);
    }

    public void drawChars(char[] data, int offset, int length, int x, int y, int anchor) {
        drawString(new String(data, offset, length), x, y, anchor);
    }

    public void drawImage(Image img, int x, int y, int anchor) {
        drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), 0, x, y, anchor);
    }

    /**
     * Transform values are the Sprite ones: bit 2 swaps the axes, then bit 1 mirrors x and bit 0
     * mirrors y of the drawn region.
     */
    public void drawRegion(Image src, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        boolean swap = (transform & 4) != 0;
        int destWidth = swap ? height : width;
        int destHeight = swap ? width : height;
        if ((anchor & HCENTER) != 0) {
            xDest -= destWidth / 2;
        } else if ((anchor & RIGHT) != 0) {
            xDest -= destWidth;
        }
        if ((anchor & VCENTER) != 0) {
            yDest -= destHeight / 2;
        } else if ((anchor & BOTTOM) != 0) {
            yDest -= destHeight;
        }
        // Maps region coordinates (u, v) to (a*u + b*v + c, d*u + e*v + f) in the destination.
        float[] m = matrixValues;
        java.util.Arrays.fill(m, 0);
        if (swap) {
            m[1] = (transform & 1) != 0 ? -1 : 1;
            m[2] = (transform & 1) != 0 ? height : 0;
            m[3] = (transform & 2) != 0 ? -1 : 1;
            m[5] = (transform & 2) != 0 ? width : 0;
        } else {
            m[0] = (transform & 2) != 0 ? -1 : 1;
            m[2] = (transform & 2) != 0 ? width : 0;
            m[4] = (transform & 1) != 0 ? -1 : 1;
            m[5] = (transform & 1) != 0 ? height : 0;
        }
        m[2] += xDest;
        m[5] += yDest;
        m[8] = 1;
        matrix.setValues(m);
        int count = begin();
        canvas.concat(matrix);
        srcRect.set(xSrc, ySrc, xSrc + width, ySrc + height);
        dstRect.set(0, 0, width, height);
        canvas.drawBitmap(src.getBitmap(), srcRect, dstRect, null);
        canvas.restoreToCount(count);
    }

    public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height, boolean processAlpha) {
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(rgbData, offset, scanlength, width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(processAlpha);
        int count = begin();
        canvas.drawBitmap(bitmap, x, y, null);
        canvas.restoreToCount(count);
        bitmap.recycle();
    }
}

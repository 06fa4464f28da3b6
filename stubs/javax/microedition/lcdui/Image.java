/*
 * Stand-in for the MIDP runtime (javax.microedition.lcdui.Image), which no registry serves: an
 * image wraps an android.graphics.Bitmap.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class Image {

    private final Bitmap bitmap;

    public Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Decodes PNG data; data that does not decode throws IllegalArgumentException, as in MIDP. */
    public static Image createImage(byte[] imageData, int imageOffset, int imageLength) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, imageOffset, imageLength);
        if (bitmap == null) {
            throw new IllegalArgumentException("undecodable image data");
        }
        return new Image(bitmap);
    }

    /** Reads a resource by its absolute name on the class path, such as "/clouds.png". */
    public static Image createImage(String name) throws IOException {
        InputStream in = Image.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("no resource " + name);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("undecodable image " + name);
            }
            return new Image(bitmap);
        } finally {
            in.close();
        }
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /** Only mutable images can be drawn on. */
    public Graphics getGraphics() {
        if (!bitmap.isMutable()) {
            throw new IllegalStateException("immutable image");
        }
        return new Graphics(new android.graphics.Canvas(bitmap));
    }
}

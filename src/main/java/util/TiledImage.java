/*
 * Lists the top-left corner of every whole tile in an image, row by row, leaving out partial tiles
 * at the right or bottom edge. For example, a 48 by 22 image with 16 by 11 tiles gives length 6,
 * and tile 4 sits at x=16, y=11.
 */
package util;

import javax.microedition.lcdui.Image;

public class TiledImage {

    public final int[] x;
    public final int[] y;
    public final int length;

    public TiledImage(Image image, int tiledWidth, int tiledHeight) {
        int nbWidth_total = image.getWidth() / tiledWidth;
        int nbHeight_total = image.getHeight() / tiledHeight;
        int width_total = image.getWidth();
        int height_total = image.getHeight();
        
        length = nbWidth_total * nbHeight_total;
        x = new int[length];
        y = new int[length];

        width_total -= tiledWidth;
        height_total -= tiledHeight;
        int i = 0;
        for (int _y = 0; _y <= height_total; _y+=tiledHeight) {
            for (int _x = 0; _x <= width_total; _x+=tiledWidth) {
                x[i] = _x;
                y[i] = _y;
                i++;
            }
        }
    }

}

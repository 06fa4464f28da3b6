/*
 * Paints one 16 by 11 tile, chosen by index, from a sprite sheet that every Flag shares. The
 * static image must be set before the first Flag is built, because that constructor cuts the tile
 * grid once and later instances reuse it.
 */
package util;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jg.JgCanvas;
import jg.Paintable;

public class Flag extends Paintable {

    public static Image image;
    public static TiledImage tiled;

    private final JgCanvas canvas;
    private final int index;
    private static final int FLAG_WIDTH = 16;
    private static final int FLAG_HEIGHT = 11;

    public Flag(JgCanvas canvas, int index) {

        if (tiled == null) {
            tiled = new TiledImage(image, FLAG_WIDTH, FLAG_HEIGHT);
        }
        this.canvas = canvas;
        this.index = index;
    }

    @Override
    public void paint(Graphics g, int x, int y, int transformation) {
        // index must be below tiled.length. Tiles are counted row by row, so on a sheet three
        // tiles wide, index 5 is x=32, y=11.
        canvas.graphicsDrawRegion(g, x, y, image, tiled.x[index], tiled.y[index], getWidth(transformation), getHeight(transformation));
    }

    @Override
    public int getOffsetX(int transformations) {
        return 0;
    }

    @Override
    public int getOffsetY(int transformations) {
        return 0;
    }

    @Override
    public int getWidth(int transformations) {
        return FLAG_WIDTH;
    }

    @Override
    public int getHeight(int transformations) {
        return FLAG_HEIGHT;
    }

    public int getType() {
        return 0;
    }

    @Override
    public String toString() {
        return "#" + index;
    }

}

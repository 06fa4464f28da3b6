/*
 * Implements the drawing extension with ARGB pixel rows drawn through
 * JgCanvas.graphicsDrawRGBStatic, plus an Android Canvas transform. fillRect trims the rectangle
 * to the clip and draws one shared, colour-filled line buffer row by row. fillRectGradient
 * precomputes a block of up to four interpolated lines and stamps it across the rectangle under a
 * temporary clip. setRotationAndScaling scales and rotates the canvas about a pivot.
 */
package jg.platform.j2me;

import android.graphics.Canvas;

import javax.microedition.lcdui.Graphics;

import jg.JgCanvas;
import jg.Resources;
import jg.platform.PlatformExtension;

public class PlatformExtensionJ2me implements PlatformExtension {

    /**
     * Static, so it is shared by all instances; it only ever grows.
     */
    private static int[] argbLineBuffer;

    /**
     * Ensures a capacity of max(length, canvas width), then fills the first length entries; e.g.
     * length 40 on a 320-wide canvas allocates 320 entries and writes 0..39.
     */
    private void jgInternalUpdateLineBuffer(int argb, final int length) {
        int linePixelCount = Math.max(length, JgCanvas.jgCanvas.canvasGetFullWidth());
        // Get at least a screen-wide line buffer
        if (argbLineBuffer == null || argbLineBuffer.length < linePixelCount) {
            argbLineBuffer = new int[linePixelCount];
        }
        for (int i = 0; i < length; i++) {
            argbLineBuffer[i] =  argb; // Initialize with default color
        }
    }

    /**
     * The last argument acts as an 8-bit alpha applied to the Graphics' current colour; e.g. 0x80
     * with 0x123456 gives 0x80123456.
     */
    @Override
    public void fillRect(final Graphics g, int x, int y, int w, int h, int alpha) {
        // Optimize away out-of-clip rects
        int clipEndX = g.getClipX() + g.getClipWidth();
        int clipEndY = g.getClipY() + g.getClipHeight();
        // E.g. clip x 10 with x 0, w 50 gives x 10, w 40; rows are trimmed the same way, and an
        // empty result returns early.
        if (x < g.getClipX()) {
            w -= g.getClipX() - x;
            x = g.getClipX();
        }
        if (x + w > clipEndX) {
            w = clipEndX - x;
        }
        if (w <= 0) {
            return;
        }
        if (y < g.getClipY()) {
            h -= g.getClipY() - y;
            y = g.getClipY();
        }
        if (y + h > clipEndY) {
            h = clipEndY - y;
        }
        if (h <= 0) {
            return;
        }
        int color = alpha << 24 | g.getColor() & 0x00ffffff;
        jgInternalUpdateLineBuffer(color, w);
        // Draw the line buffer line by line
        while (h-- > 0) {
            // Draws one alpha-blended row per call; the scan length is the buffer length, which is
            // at least w.
            JgCanvas.graphicsDrawRGBStatic(
                        g,
                        argbLineBuffer,
                        0,
                        argbLineBuffer.length,
                        x,
                        y++, // Line by line
                        w,
                        1,
                        true);
        }
    }

    private static byte[] DITHERING_8X8;

    /**
     * Blends outerColor to innerColor along x when isHorizontal, otherwise along y; any alpha bits
     * in the colours are dropped and the output is opaque.
     */
    @Override
    public void fillRectGradient(final Graphics g, final int x, final int y, final int width, final int height, int outerColor, int innerColor, boolean isHorizontal) {
        if (width <= 0 || height <= 0) {
            return;
        }
        if (DITHERING_8X8 == null) {
            DITHERING_8X8 = JgCanvas.decodeToBytes("");
        }
        int primaryDitherLen = isHorizontal ? width : height;
        int ditherInLen = isHorizontal ? height : width;
        // The colour changes only along primaryDitherLen and the lines repeat across it, so at
        // most 4 lines are built; e.g. height 10 stamps the block at rows 0, 4 and 8.
        int batchSize = Math.min(4, ditherInLen); // Number of lines to draw in single call
        int[] gradientDitherBuffer = new int[batchSize * primaryDitherLen];
        // Split into rgb components
        int outerRed = (outerColor >> 16) & 0xff;
        int outerGreen = (outerColor >> 8) & 0xff;
        int outerBlue = outerColor & 0xff;
        int diffRed = ((innerColor >> 16) & 0xff) - outerRed;
        int diffGreen = ((innerColor >> 8) & 0xff) - outerGreen;
        int diffBlue = (innerColor & 0xff) - outerBlue;
        int red, green, blue;
        int redRemainder = 0, greenRemainder = 0, blueRemainder = 0;
        // 8x8 dithering map
        final byte[] blueNoise8x8 = DITHERING_8X8;
        // A single ditherred line
        for (int i = 0; i < primaryDitherLen; i++) {
            // Integer interpolation, where max(1, ...) avoids division by zero at length 1; e.g.
            // red 0 to 255 over 256 columns gives 128 at i 128.
            red = outerRed + diffRed * i / Math.max(1, primaryDitherLen - 1);
            green = outerGreen + diffGreen * i / Math.max(1, primaryDitherLen - 1);
            blue = outerBlue + diffBlue * i / Math.max(1, primaryDitherLen - 1);
            red -= redRemainder;
            green -= greenRemainder;
            blue -= blueRemainder;
            // Dither one batch, and add to dithering buffer
            for (int j = 0; j < batchSize; j++) {
                int noise = blueNoise8x8[isHorizontal ? (0x07 & i) + (j << 3) : ((0x07 & i) << 3) + j];
                noise = noise & 255;

                noise = noise >= 0 ? 0 : 1;
                int r = red + noise;
                int grn = green + noise;
                int b = blue + noise;
                // Horizontal layout is batchSize rows of primaryDitherLen pixels; vertical layout
                // is primaryDitherLen rows of batchSize pixels, matching the scan lengths used
                // when drawing.
                int index = isHorizontal ? primaryDitherLen * j + i : i * batchSize + j;
                if (r > 255) {
                    r = 255;
                }
                if (grn > 255) {
                    grn = 255;
                }
                if (b > 255) {
                    b = 255;
                }
                gradientDitherBuffer[index] = 0xff000000 | r << 16 | grn << 8 | b;
            }
        }
        // Draw result repeatedly (batchSize lines at a time)

        // Clip to the target rectangle
        int originalClipX = g.getClipX();
        int originalClipY = g.getClipY();
        int originalClipWidth = g.getClipWidth();
        int originalClipHeight = g.getClipHeight();

        // Intersecting with the rectangle trims the last partial block, e.g. rows 8 to 11 down to
        // 8 and 9; the saved clip is restored below.
        g.clipRect(x, y, width, height);

        int i = 0;
        while (ditherInLen > 0) {
            if (isHorizontal) {
                JgCanvas.graphicsDrawRGBStatic(g, gradientDitherBuffer, 0, primaryDitherLen, x, y + i, primaryDitherLen, batchSize, false);
            } else {
                JgCanvas.graphicsDrawRGBStatic(g, gradientDitherBuffer, 0, batchSize, x + i, y, batchSize, primaryDitherLen, false);
            }
            ditherInLen -= batchSize;
            if (!isHorizontal) {
                i += batchSize;
            } else {
                i += batchSize;
            }
        }

        // Restore clip
        g.setClip(originalClipX, originalClipY, originalClipWidth, originalClipHeight);

        // The buffer is allocated on each call, so it is released before garbage collection is
        // requested.
        gradientDitherBuffer = null;
        Resources.runGarbageCollection();
    }

    @Override
    public void setRotationAndScaling(Graphics g, float pivotX, float pivotY, float rotationAngle, float scaleX, float scaleY) {
        // Concatenates onto the canvas's current matrix, so repeated calls compound.
        Canvas canvas = g.getCanvas();

        float sx = scaleX;
        float sy = scaleY;
        float tx = pivotX;
        float ty = pivotY;
        
        canvas.translate(tx, ty);
        canvas.scale(sx, sy);

        canvas.translate(-tx, -ty);

        // Android's Canvas.rotate takes degrees; with the pivot-fixed scale above, drawn points
        // are rotated about the pivot, then scaled about it.
        canvas.rotate(rotationAngle, tx, ty);
    }

}

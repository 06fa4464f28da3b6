/*
 * Drawing operations that a platform backend supplies on a Graphics: clipped alpha rectangle
 * fills, two-colour gradient fills, and a pivot-based rotation and scale transform.
 */
package jg.platform;

import javax.microedition.lcdui.Graphics;

public interface PlatformExtension {
    public void fillRect(final Graphics g, final int x, final int y, final int width, final int height, final int fillColor);
    public void fillRectGradient(final Graphics g, final int x, final int y, final int width, final int height, final int firstColor, final int lastColor, final boolean isHorizontal);
    public void setRotationAndScaling(final Graphics g, final float pivotX, final float pivotY, final float rotationAngle, final float scaleX, final float scaleY);
}

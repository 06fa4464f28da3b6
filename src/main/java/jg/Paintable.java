package jg;

import javax.microedition.lcdui.Graphics;

/**
 * Allows a class to be painted.
 */
public abstract class Paintable
{
    public static final int TYPE_GOB = 0x00;
    public static final int TYPE_FRAME = 0x01;
    public static final int TYPE_ANIM = 0x02;
    public static final int TYPE_RECT = 0x03;
    public static final int TYPE_CIRCLE = 0x04;

    protected Paintable()
    {
    }

    /**
     * Paints this object to the screen.
     *
     * @param graphics graphics context
     */
    public void paint( Graphics graphics )
    {
        // Paints at screen position (0, 0) with no flags.
        paint( graphics, 0, 0, 0 );
    }

    /**
     * Paints this object to the screen.
     *
     * @param graphics graphics context
     * @param x x (screen) coordinate
     * @param y y (screen) coordinate
     * @param flags flags
     */
    public abstract void paint( Graphics graphics, int x, int y, int flags );
    /**
     * Get the collision boxes of a certain type.
     *
     * The default implementation provides no boxes.
     *
     * @param type type
     * @param data array to store collision data in
     * @param flags flags
     * @return number of boxes
     */
    public int getCollisionBoxesByType( int type, int[] data, int flags )
    {
        // Leaves data untouched. Subclasses that have boxes override this and return how many they
        // wrote.
        return 0;
    }

    /**
     * Get the width of this object.
     *
     * @param flags flags
     * @return width
     */
    public abstract int getWidth( int flags );
    /**
     * Get the height of this object.
     *
     * @param flags flags
     * @return height
     */
    public abstract int getHeight( int flags );

    /**
     * Get the x offset of this object.
     *
     * @param flags flags
     * @return x offset
     */
    public abstract int getOffsetX( int flags );
    /**
     * Get the y offset of this object.
     *
     * @param flags flags
     * @return y offset
     */
    public abstract int getOffsetY( int flags );
}

package jg;

import javax.microedition.lcdui.Graphics;

import jg.graphics.Rect;

/**
 * A single frame of an {@link AnimSet}, painted through its owning set.
 */
public class Frame extends Paintable{

  /**
   * Set that owns and paints this frame.
   */
  private final AnimSet animSet;

  /**
   * Index of this frame within its set.
   */
  private final short index;

  /**
   * Offset of the frame's bounds from its paint position.
   */
  public final short offsetX;

  public final short offsetY;

  /**
   * Size of the frame's bounds.
   */
  public final short width;
  public final short height;

  /**
   * info holds offset x, offset y, width and height in that order, each truncated to short.
   */
  Frame(AnimSet animSet, int index, int[] info) {
    this.animSet = animSet;
    this.index = (short) index;
    this.offsetX = (short) info[0];
    this.offsetY = (short) info[1];
    this.width = (short) info[2];
    this.height = (short) info[3];
  }

  // Transform bits: 4 swaps the axes, 2 mirrors horizontally, 1 mirrors vertically.
  @Override
  public int getOffsetX(int trans) {
    // Mirroring flips the bounds around the paint position: bounds -2..8 become -8..2, since -(-2
    // + 10) = -8.
    return (trans & 4) != 0 ?
      ((trans & 1) != 0 ? -(offsetY + height) : offsetY) :
      ((trans & 2) != 0 ? -(offsetX + width) : offsetX);
  }

  @Override
  public int getOffsetY(int trans) {
    return (trans & 4) != 0 ?
      ((trans & 2) != 0 ? -(offsetX + width) : offsetX) :
      ((trans & 1) != 0 ? -(offsetY + height) : offsetY);
  }

  @Override
  public int getWidth(int trans) {
    // Swapping the axes exchanges width and height.
    return (trans & 4) != 0 ? height : width;
  }

  @Override
  public int getHeight(int trans) {
    return (trans & 4) != 0 ? width : height;
  }

  @Override
  public void paint(Graphics g, int x, int y, int trans) {
    animSet.paintFrame(g, index, x, y, trans);
  }

  /**
   * dest needs at least four elements.
   */
  public void getBounds(int trans, int[] dest) {
    dest[0] = getOffsetX(trans);
    dest[1] = getOffsetY(trans);
    dest[2] = getWidth(trans);
    dest[3] = getHeight(trans);
  }

  @Override
  public int getCollisionBoxesByType(int type, int[] boxes, int offset) {
    return animSet.getFrameCollisionBoxesByType(index, type, boxes, offset);
  }

  /**
   * The untransformed bounds are used, and touching edges do not count as visible.
   */
  public boolean isVisible(Rect r, int x, int y) {
    x += offsetX;
    y += offsetY;
    return r.x + r.width > x && r.y + r.height > y && width + x > r.x && height + y > r.y;
  }

}

/*
 * A box with public position, size and style fields that paints itself on a MIDP Graphics as an
 * ellipse when shapeType is 4 and as a rectangle otherwise; the offset and size getters return its
 * fields and ignore the anchor.
 */
package jg.graphics;

import javax.microedition.lcdui.Graphics;

import jg.Paintable;

public class CollisionBox extends Paintable {

	public CollisionBox() {
		shapeType = 3;
	}

	public CollisionBox(int type) {
		shapeType = type;
	}

	public CollisionBox(int x, int y, int width, int height, int type) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		shapeType = type;
	}

	@Override
	public String toString() {
		return "x,y:" + x + "," + y + ", WxH:" + width + "," + height;
	}

	@Override
	public void paint(Graphics g, int x, int y, int anchor) {
		// Moves the box by the given offset for this one paint call and moves it back afterwards;
		// the anchor is not used.
		this.x += x;
		this.y += y;
		paint(g);
		this.x -= x;
		this.y -= y;
	}

	@Override
	public void paint(Graphics g) {
		if (width <= 0 || height <= 0)
			return;

		int color = 0;
		if (colorUsed) {
			color = g.getColor();
			g.setColor(this.color);
		}

		// Outline calls get width - 1 and height - 1 because MIDP outlines span one pixel more
		// than the given size, so a 10×10 outlined rectangle covers the same pixels as fillRect(x,
		// y, 10, 10).
		if (shapeType == 4) {
			if (filled)
				g.fillArc(x, y, width - 1, height - 1, 0, 360);
			else
				g.drawArc(x, y, width - 1, height - 1, 0, 360);
		} else if (filled)
			g.fillRect(x, y, width, height);
		else
			g.drawRect(x, y, width - 1, height - 1);

		if (colorUsed) {
			g.setColor(color);
		}
	}

	@Override
	public int getOffsetX(int anchor) {
		return x;
	}

	@Override
	public int getOffsetY(int anchor) {
		return y;
	}

	@Override
	public int getWidth(int anchor) {
		return width;
	}

	@Override
	public int getHeight(int anchor) {
		return height;
	}

	public int shapeType; // 图形类型 4-椭圆，其他-矩形
	public int color; // 图形颜色
	public boolean filled; // 是否填充
	public boolean colorUsed; // 是否以color绘制，绘制后恢复原有颜色

	public int x, y, width, height;

	/**
	 * One shared instance from the no-argument constructor, so its shapeType is 3 and it paints as
	 * a rectangle.
	 */
	public static final CollisionBox sharedBox = new CollisionBox();

}

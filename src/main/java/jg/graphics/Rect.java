/*
 * A CollisionBox whose constructors always set shapeType 3, so it paints as a rectangle.
 */
package jg.graphics;

public class Rect extends CollisionBox {
	
	public Rect() {
		super(3);
	}

	public Rect(int x, int y, int width, int height) {
		super(x, y, width, height, 3);
	}
	
}

/**
 * A screen rectangle at x, y with the given width and height, tied to one key code byte.
 */
public class TouchArea { 
	public int x;
	public int y;
	public int width;
	public int height;
	public byte key;
	
	public TouchArea(int _x, int _y, int _width, int _height, byte _key){
		this.x = _x;
		this.y = _y;
		this.width = _width;
		this.height = _height;
		this.key = _key;
	}
}

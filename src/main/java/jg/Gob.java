package jg;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import jg.graphics.RGBFilter;

public class Gob extends Paintable {
	
	/** Two bits defining logical bitmask. */
	public static final int ALPHA_TYPE_LOGICAL_BIT_MASK = 3;
	
	public static final byte ALPHA_TYPE_UNKNOWN = 0; 			
	
	public static final byte ALPHA_TYPE_FULLY_OPAQUE = 1;		
	
	public static final byte ALPHA_TYPE_TRANSPARENCY_MASK = 2;	
	
	public static final byte ALPHA_TYPE_ALPHA_BLENDING = 3;		
	
	/**
	 * These values match the Sprite transform constants that drawRegion accepts. Bit 1 mirrors X,
	 * bit 0 mirrors Y, and bit 2 swaps the axes.
	 */
	public static final int TRANS_NONE = 0;
	public static final int TRANS_MIRROR_ROT180 = 1;
	public static final int TRANS_MIRROR = 2;
	public static final int TRANS_ROT180 = 3;
	public static final int TRANS_MIRROR_ROT270 = 4;
	public static final int TRANS_ROT90 = 5;
	public static final int TRANS_ROT270 = 6;
	public static final int TRANS_MIRROR_ROT90 = 7;
	
	public static final int BITMASK_TRANS_FLIP_XY = 3;
	public static final int BITMASK_TRANS_ROTATION = 4;
	public static final int BITMASK_TRANS_ALL = 7;

	public static final int TRANS_FLIP_X = TRANS_MIRROR;
	public static final int TRANS_FLIP_Y = TRANS_MIRROR_ROT180;
	
	private static int PIXELS_DIRECTIONS = 55524;
	
	/**
	 * If transformation uses pre-rotation of image is flip type changed.
	 * @param transforms
	 * @return flip part of transformation with swapped flip axes.
	 */
	static int getPreRotatedImageTransformationToFlip(int transforms) {
		// Axes of the pre-rotated image are swapped, so the X and Y flip bits trade places. 5
		// (ROT90) keeps flip 1, which becomes 2, while 0 and 3 come through unchanged.
		transforms &= BITMASK_TRANS_FLIP_XY;
		if (transforms == TRANS_MIRROR)
			transforms = TRANS_MIRROR_ROT180;
		else if (transforms == TRANS_MIRROR_ROT180)
			transforms = TRANS_MIRROR;
		return transforms;
	}

	public byte collisionShape;

	public short collisionHeight;

	public short collisionWidth;

	public short collisionY;

	public short collisionX;

	public short height;

	public short width;

	public short offsetY;

	public short offsetX;
	
	/** Reference to platform representation of image. */
	Image image;

	short gobClipX;
	short gobClipY;

	Gob() {
	}

	/**
	 * Copies basic image properties to newGob. If you override
	 * this method you must call it.
	 * @param newGob it must be instance of desired class
	 * @see  #copyImagesTo
	 */
	void copyPropertiesTo(Gob newGob) {
		newGob.offsetX = offsetX;
		newGob.offsetY = offsetY;
		newGob.width = width;
		newGob.height = height;
		newGob.collisionX = collisionX;
		newGob.collisionY = collisionY;
		newGob.collisionWidth = collisionWidth;
		newGob.collisionHeight = collisionHeight;
		newGob.collisionShape = collisionShape;
	}
	
	public static boolean isRotationUsed(int transformation) {
		return (transformation & BITMASK_TRANS_ROTATION) != 0;
	}
	
	@Override
	public int getOffsetX(int transformation) {
		// Under rotation the axes swap, so X comes from the Y offset and height. A mirrored axis
		// moves the anchor to the far edge: offsetY -3 with height 10 gives -7.
		if ((transformation & BITMASK_TRANS_ROTATION) != 0) {
			if ((transformation & TRANS_FLIP_Y) != 0)
				return -(offsetY + height);
			else
				return offsetY;
		}
		else if ((transformation & TRANS_FLIP_X) != 0)
			return -(offsetX + width);
		else
			return offsetX;
	}

	@Override
	public int getOffsetY(int transformation) {
		if ((transformation & BITMASK_TRANS_ROTATION) != 0) {
			if ((transformation & TRANS_FLIP_X) != 0)
				return -(offsetX + width);
			else
				return offsetX;
		}
		else if ((transformation & TRANS_FLIP_Y) != 0)
			return -(offsetY + height);
		else
			return offsetY;
	}

	@Override
	public int getWidth(int transformation) {
		// Rotation swaps width and height; flips leave them unchanged.
		if ((transformation & BITMASK_TRANS_ROTATION) != 0)
			return height;
		else
			return width;
	}

	@Override
	public int getHeight(int transformation) {
		if ((transformation & BITMASK_TRANS_ROTATION) != 0)
			return width;
		else
			return height;
	}

	/**
	 * Returns X-coordinate of collision box. It is relative to top-left corner of
	 * gob image and uses already applied transformations!
	 * @return X-coordinate of collision box.
	 */
	public final int getCollisionX(int transformation) {
		// The collision box follows the offset rules with its own origin and size added. offsetX
		// 2, collisionX 3 and collisionWidth 4, mirrored on X, give -9.
		if ((transformation & BITMASK_TRANS_ROTATION) != 0) {
			if ((transformation & TRANS_FLIP_Y) != 0)
				return -(offsetY +collisionY +collisionHeight);
			else
				return offsetY +collisionY;

		} else if ((transformation & TRANS_FLIP_X) != 0)
			return -(offsetX +collisionX +collisionWidth);
		else
			return offsetX +collisionX;
	}

	public final int getCollisionY(int transformation) {
		if ((transformation & BITMASK_TRANS_ROTATION) != 0) {
			if ((transformation & TRANS_FLIP_X) != 0)
				return -(offsetX +collisionX +collisionWidth);
			else
				return offsetX +collisionX;
		} else if ((transformation & TRANS_FLIP_Y) != 0)
			return -(offsetY +collisionY +collisionHeight);
		else
			return offsetY +collisionY;
	}

	public final int getCollisionWidth(int transformation) {
		if ((transformation & BITMASK_TRANS_ROTATION) != 0)
			return collisionHeight;
		else
			return collisionWidth;
	}

	public final int getCollisionHeight(int transformation) {
		if ((transformation & BITMASK_TRANS_ROTATION) != 0)
			return collisionWidth;
		else
			return collisionHeight;
	}
	
	/**
	 * @param transformation if used then it is already applied on collision coordinates!
	 * @param collisionBoxes receives x, y, width, height and -1 of the collision box.
	 * @param shapeToIndexOffsets
	 * @return number of collision boxes (0 or 1).
	 */
	@Override
	public int getCollisionBoxesByType(int transformation,
			int[] collisionBoxes, int shapeToIndexOffsets) {
		// A box of zero or negative size counts as absent and 0 is returned. An array shorter than
		// five entries is left unwritten, yet 1 is still returned for a valid box.
		boolean valid = collisionWidth > 0 && collisionHeight>0;
		if (valid && collisionBoxes.length >= 5 ) {
			collisionBoxes[0] = getCollisionX(transformation);
			collisionBoxes[1] = getCollisionY(transformation);
			collisionBoxes[2] = getCollisionWidth(transformation);
			collisionBoxes[3] = getCollisionHeight(transformation);
			collisionBoxes[4] = -1;
		}
		
		return valid ? 1 : 0;
	}

	/**
	 * Flips BGRA pixels in place.
	 * @param pixelsBGRA
	 * @param width
	 * @param height
	 * @param transformation only flip bits are used.
	 */
	static void flip( int[] pixelsBGRA,int width, int height
			, int transformation ) {
		
		// Only an exact 3 reverses the whole buffer in one pass. Other values, including 7 with
		// the rotation bit, apply each flip separately with the same result.
		if (transformation == TRANS_ROT180) {
			flipXY(pixelsBGRA, width, height );
		}
		else {
			if (( transformation & TRANS_FLIP_X )!=0)
				flipX(  pixelsBGRA, width,height );
			if (( transformation & TRANS_FLIP_Y )!=0)
				flipY(  pixelsBGRA, width, height );
		}
	}

	static void flipXY(  int[]  pixelsBGRA, int width, int height ) {
		int inc = 0;
		// The reversal spans the whole array, so the array must hold exactly width*height pixels.
		// With an odd length the middle element stays put.
		int dec = pixelsBGRA.length-1;

		int halfLenght = pixelsBGRA.length >>> 1;
		for (int i=0;i<halfLenght;++i, --dec) {
			int tmp = pixelsBGRA[inc];
			pixelsBGRA[inc]=pixelsBGRA[dec];
			pixelsBGRA[dec]=tmp;
			++inc;
		}
	}

	static void flipX(  int[]  pixelsBGRA,int width, int height ) {
		int offset=0;

		int halfWidth=width>>>1;
		for (int i=0; i<height;++i ) {
			int inc=offset;
			int dec=offset+width-1;

			for (int j=0;j<halfWidth;++j) {
				int tmp=pixelsBGRA[inc];
				pixelsBGRA[inc]=pixelsBGRA[dec];
				pixelsBGRA[dec]=tmp;
				++inc;
				--dec;
			}

			offset+=width;
		}
	}

	static void flipY(  int[]  pixelsBGRA,int width, int height ) {
		int pos=0;
		int step=width;
		// This is the distance from a column's top pixel to its bottom one. Width 4 and height 3
		// give 8, so row 0 swaps with row 2 and row 1 stays. Height 0 makes it negative, but then
		// no swap runs.
		int lastLine=width*(height-1);

		int halfHeight=height>>>1;
		for (int i= 0;i<width;++i) {
			int inc=pos;
			int dec=inc+lastLine;

			for (int j=0;j<halfHeight;++j) {
				int tmp=pixelsBGRA[inc];
				pixelsBGRA[inc]=pixelsBGRA[dec];
				pixelsBGRA[dec]=tmp;
				inc+=step;
				dec-=step;
			}
			pos++;
		}
	}

	/**
	 * Garbage collection is run in this method.
	 * 
	 * @param pixelsBGRA
	 * @param width
	 * @param height
	 * @return rotated pixels.
	 */
	static int[] rotate90Degrees(int[] pixelsBGRA, int width, int height) {
		// Garbage is collected first because a second full-size buffer is allocated here.
		Resources.runGarbageCollection();

		// The result is height pixels wide and width pixels tall. Source row i, column j lands at
		// row j, column height-1-i, a clockwise quarter turn. With width 3 and height 2, the
		// top-left pixel goes to index 1.
		int[] tmpBuffer = new int[height * width];
		int pos = 0;
		int posTmp;
		for (int i = 0; i < height; i++) {

			posTmp = height - 1;
			for (int j = 0; j < width; j++,  posTmp+= height)
				tmpBuffer[ posTmp- i] = pixelsBGRA[pos + j];
			pos += width;
		}
		return tmpBuffer;
	}
	
	/**
	 * Flips in place pixels.
	 * @param pixels
	 * @param width
	 * @param height
	 * @param transformation only flip bits are used.
	 */
	static void flip( byte[] pixels,int width, int height
			, int transformation ) {
		
		if (transformation == TRANS_ROT180) {
			flipXY(pixels, width, height );
		}
		else {
			if (( transformation & TRANS_FLIP_X )!=0)
				flipX(  pixels,width,height );
			if (( transformation & TRANS_FLIP_Y )!=0)
				flipY(  pixels, width, height );
		}
		
	}

	static void flipXY(  byte[] pixels, int width, int height ) {
		int inc = 0;
		int dec = pixels.length-1;

		int halfLenght = pixels.length >>> 1;
		for (int i=0;i<halfLenght;++i, --dec) {
			byte tmp = pixels[inc];
			pixels[inc]=pixels[dec];
			pixels[dec]=tmp;
			++inc;
		}
	}

	static void flipX(  byte[] pixels,int width, int height ) {
		int offset=0;

		int halfWidth=width>>>1;
		for (int i=0; i<height;++i ) {
			int inc=offset;
			int dec=offset+width-1;

			for (int j=0;j<halfWidth;++j) {
				byte tmp=pixels[inc];
				pixels[inc]=pixels[dec];
				pixels[dec]=tmp;
				++inc;
				--dec;
			}

			offset+=width;
		}
	}

	static void flipY(  byte[] pixels,int width, int height ) {
		int pos=0;
		int step=width;
		int lastLine=width*(height-1);

		int halfHeight=height>>>1;
		for (int i= 0;i<width;++i) {
			int inc=pos;
			int dec=inc+lastLine;

			for (int j=0;j<halfHeight;++j) {
				byte tmp=pixels[inc];
				pixels[inc]=pixels[dec];
				pixels[dec]=tmp;
				inc+=step;
				dec-=step;
			}
			pos++;
		}
	}
	
	@Override
	public void paint(Graphics g, int x, int y, int transformation) {
		int transform = transformation;
		// Offsets use the requested transform, but the region size stays untransformed because
		// drawRegion transforms the source region itself. 0x14 is TOP|LEFT.
		x += getOffsetX(transform);
		y += getOffsetY(transform);

		int width_ = getWidth(0);
		int height_ = getHeight(0);
		int clipX = getGobClipX();
		int clipY = getGobClipY();
		if (width_ > 0 && height_ > 0)
			g.drawRegion(image, clipX, clipY, width_, height_, transform, x, y, 0x14);
	}

	private int getGobClipX() {
		return gobClipX;
	}

	private int getGobClipY() {
		return gobClipY;
	}

	/**
	 * Creates gob from RGB pixels.
	 * @param pixelsARGB
	 * @param width
	 * @param height
	 * @param transformationsToPreload not used.
	 * @return new gob.
	 */
	public static Gob createFromRGBPixels( int[] pixelsARGB, int width
			, int height, boolean isARGBUsed ,int transformationsToPreload) {
		Gob gob = new Gob();
		gob.image = JgCanvas.imageCreateRGBImageStatic(
				pixelsARGB, width, height, isARGBUsed);
		// Sizes are stored as short, so dimensions above 32767 wrap. The collision box defaults to
		// the whole image.
		gob.width = (short) width;
		gob.height = (short) height;
		gob.collisionWidth = (short) width;
		gob.collisionHeight = (short) height;
		return gob;
	}

	/**
	 * Creates gob from indexed pixels.
	 * @param pixelsIndexed
	 * @param pixelsStartOffset aligned indexed pixels.
	 * @param scanLineRowWidth aligned indexed pixels.
	 * @param width
	 * @param height
	 * @param palette organised as RGB,...,RGB,CrC,CrC
	 * @param transparentIndex if image does not have alpha palette then transparent index.
	 * @param preCreatedTransformations not used.
	 * @return new gob.
	 */
	public static Gob createFromIndexedPixels(byte[] pixelsIndexed, int pixelsStartOffset
			, int scanLineRowWidth, int width, int height, byte[] palette
				, int transparentIndex, int preCreatedTransformations) {
		Gob gob = new Gob();
		gob.image = JgCanvas.imageCreateIndexedImageStatic(pixelsIndexed, pixelsStartOffset,
				scanLineRowWidth, width, height, palette, transparentIndex);
		gob.width = (short) width;
		gob.height = (short) height;
		gob.collisionWidth = (short) width;
		gob.collisionHeight = (short) height;
		return gob;
	}
	
	public static Gob createFromImage(Image src, int preCreatedTransformations) {
		return createFromImage( src, false, preCreatedTransformations );
	}
	
	public static Gob createFromImage(Image src ,boolean doesNotHaveAlphaMask
			, int preCreatedTransformations) {
		int w = src.getWidth();
		int h = src.getHeight();

		if (doesNotHaveAlphaMask) {
			int BITS = 8;
			int[] palette = new int[1 << BITS];
			byte[] pixels = JgCanvas.imageGetIndexedPixels(src, palette);

			// Index 0 becomes transparent only when every channel of the first palette colour has
			// its top four bits set. Otherwise -1 means there is no transparent index.
			byte transparentIndex = (byte) (((palette[0] & 0xf0f0f0) ==
				0xf0f0f0) ? 0 : -1);

			// The buffer holds three bytes per entry plus four trailing bytes for the checksum, so
			// 256 entries give 772 bytes.
			int offset = 0;
			// RGB + CRC
			byte[] colors = new byte[(palette.length * 3) + 4];
			for (int i = 0 ; i < palette.length; i++) {
				int c = palette[i];
				colors[offset++] = (byte) (c >> 16);
				colors[offset++] = (byte) (c >> 8);
				colors[offset++] = (byte) (c);
			}

			JgCanvas.imagePaletteUpdateCrcStatic(colors);
			return Gob.createFromIndexedPixels(pixels, 0,
				w, w, h, colors, transparentIndex, preCreatedTransformations);

		} else {
			Gob gob = new Gob();
			// The Image is shared with the caller, not copied.
			gob.image = src;
			gob.width = (short) w;
			gob.height = (short) h;
			gob.collisionWidth=gob.width;
			gob.collisionHeight=gob.height;
			return gob;
		}
	}

	
	static void loadImage(Gob[] gobs, int imageIndex, byte[] imageName
			, DataInputStream is) {
		// Every gob in the set points at the same Image and picks its region through gobClipX and
		// gobClipY.
		Image image = Resources.getImage(imageIndex, imageName);
		for (int i = 0; i < gobs.length; i++)
			gobs[i].image = image;
	}

	/**
	 * Copies image to newGob. If you override this method than you must call it.
	 */
	void copyImagesTo(Gob newGob) {
		newGob.image = image;
	}

	void initPropertiesAndSplitImage(short[] images_data) {
		// The record is ten shorts: offset x and y, clip x and y, width and height, then collision
		// x, y, width and height.
		offsetX = images_data[0];
		offsetY = images_data[1];
		gobClipX = images_data[2];
		gobClipY = images_data[3];
		width = images_data[4];
		height = images_data[5];
		collisionX = images_data[6];
		collisionY = images_data[7];
		// Entry 8 packs the shape in its top bit and the collision width in the low 15 bits. For
		// 0x8010 the width is 16 and the shape is -1, because the sign-extended shift yields all
		// ones before the byte cast. A clear top bit gives shape 0.
		collisionWidth = (short) (images_data[8] & 0x7fff);
		collisionHeight = images_data[9];
		collisionShape = (byte) (images_data[8] >>> 15);
	}

	public static void filterGobSet(Gob[] gobs, RGBFilter graphicsFilter) {
		// Only the first gob's image is filtered, and then it is handed to all the others, so the
		// set is taken to share one Image. An empty array does nothing.
		if (gobs.length > 0) {
			Gob src = gobs[0];
			filterGobImage(src, graphicsFilter);
			for (int i = 1; i < gobs.length; i++)
				src.copyImagesTo(gobs[i]);
		}
	}

	static void filterGobImage(Gob src, RGBFilter graphicsFilter) {
		Image image = src.image;
		
		// The whole image is filtered, not just one clip region, so every gob's clip coordinates
		// stay valid afterwards.
		int w = image.getWidth();
		int h = image.getHeight();
		int[] argbs = new int[w*h];
		JgCanvas.imageGetRGBStatic(image, argbs, 0, w, 0, 0, w, h);
		graphicsFilter.filterARGB8888(argbs);
		boolean isAlphaUsed = JgCanvas.imageIsAlphaUsed(argbs);
		// A temporary gob builds the new Image, and only that Image is moved into src; src keeps
		// its geometry.
		Gob filtered = createFromRGBPixels(argbs, w
				, h, isAlphaUsed, TRANS_MIRROR_ROT90);
		filtered.copyImagesTo(src);
	}
	
	public Gob createAlphaGob() {
		// Garbage is collected first because the alpha gob copies its region into a width*height
		// int array.
		Resources.runGarbageCollection();
		GobAlpha8Bits alphaGob = new GobAlpha8Bits(this);
		return alphaGob;
	}
	
	public boolean isAlphaGob() {
		return false;
	}
	
	/**
	 * 0 is fully transparent and 255 is fully opaque. In GobAlpha8Bits if alpha level
	 * is not fully opaque then it is alpha blending.
	 * @param alphaLevel
	 */
	public void setAlphaLevel(int alphaLevel) {
	}
	
	/**
	 * Plain gobs always draw fully opaque, and setAlphaLevel has no effect on them.
	 */
	public int getAlphaLevel() {
		return 255;
	}
	
	public static void createAlphaGobs(Gob[] gobs) {
		// Only the first gob is checked, so the set is treated as all converted or none. Entries
		// are replaced inside the caller's array.
		if (gobs.length > 0 && !gobs[0].isAlphaGob()) {
			for (int i = 0; i < gobs.length; i++) {
				gobs[i] = gobs[i].createAlphaGob();
			}
		}
	}
}

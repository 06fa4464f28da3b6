package jg;

import javax.microedition.lcdui.Graphics;

/**
 * Note: currently transformation is lowest use (memory & processor)
 * with non flipped transformation. 
 */
class GobAlpha8Bits extends Gob {
	
	/**
	 * argbs holds the region pixels with argbsTrans and argbsAlphaLevel already applied. An
	 * argbsAlphaLevel of 0 means the pixels are not yet prepared. sourceAlphas keeps the original
	 * per-pixel alpha when any of it is partial.
	 */
	private int[] argbs;
	private byte[] sourceAlphas;
	private byte argbsAlphaLevel;
	private byte argbsTrans;
	private byte alphaLevel = (byte) 0xff;
	
	private GobAlpha8Bits rotatedGob;
	
	/**
	 * Copies properties of source gob and makes it alpha 
	 * capable.
	 * @param source
	 */
	GobAlpha8Bits(Gob source) {
		// Properties are copied first because extraction sizes its buffer from the copied width
		// and height.
		source.copyPropertiesTo(this);
		extractPixelsOfGobRegion(source);
	}
	
	private GobAlpha8Bits() {
	}

	private void setupRotationGob(GobAlpha8Bits source) {
		source.copyPropertiesTo(this);
		
		width = source.height;
		height = source.width;
		
		// normalize source gob
		int alphaLevel = source.getAlphaLevel();
		source.setAlphaLevel(255);
		source.updateAlpha();
		// The source is reset to level 255 with no flip, so the copy starts from unmodified
		// pixels.
		source.applyTransformationsToArray(TRANS_NONE);
		
		// rotate and flip pixels
		argbs = rotate90Degrees(source.argbs, source.width
				, source.height);
		// A clockwise turn followed by an X mirror gives the transpose of the source. A rotated
		// transform then reduces to a flip of this copy with its axes swapped.
		Gob.flipX(argbs, width, height);
		
		source.setAlphaLevel(alphaLevel);
	}
	
	private void extractPixelsOfGobRegion(Gob source) {
		Resources.runGarbageCollection();
		argbs = new int[width * height];
		JgCanvas.imageGetRGBStatic(source.image, argbs, 0, width, source.gobClipX, source.gobClipY
				, width, height);
	}
	
	/**
	 * If alpha is fully transparent then gob shouldn't be drawn.
	 * If gob contains pixels with different alpha levels or
	 * alpha isn't fully opaque then it is blended.
	 */
	private void updateAlpha() {
		if (alphaLevel != 0) {
			if (argbsAlphaLevel == 0) {
				// if destination array is alpha capable then we don't need to update 
				// alpha if alpha level is fully opaque. 
				if ((alphaLevel & 0xff) == 255) {
					return;
				}
				findOptimalAlphaMethodAndInitializeAlphaValues();
				argbsAlphaLevel = -1;
			}
			
			if (sourceAlphas != null) {
				// Here + binds before <<, so this is (level+1)<<16 and the new alpha byte is
				// a*(level+1)>>8. Alpha 128 at level 127 gives 64; 255 at level 255 stays 255.
				int alp = (alphaLevel & 0xff) + 1 << 16;
				int length = argbs.length - 1;
				for (int i = length; i >= 0; i--) {
					argbs[i] = (((sourceAlphas[i] & 0xff) * alp) & 0xff000000) 
					| (argbs[i] & 0x00ffffff);
				}
			} else {
				// On this path every visible pixel holds exactly argbsAlphaLevel, so XOR with
				// old^new sets the new level. Only the low byte survives the shift by 24. Pixels
				// holding the 0x00ff00ff marker are skipped, so they keep alpha 0.
				int alphaChange = alphaLevel ^ argbsAlphaLevel;
				
				int length = argbs.length - 1;
				int mask = alphaChange << 24;
				// for erase function is transparent pixel transparent
				// for argb is transparent pixel with alpha 0 - normalize it
				for (int i = length; i >= 0; i--) {
					if (argbs[i] != 0xff00ff) {
						argbs[i] = argbs[i] ^ mask;
					}
				}
			}
			argbsAlphaLevel = alphaLevel;
		}
	}
	
	private void findOptimalAlphaMethodAndInitializeAlphaValues() {
		int i;
		boolean alphaUsed = false;
		for (i = argbs.length - 1; i >= 0; i--) {
			int alpha = (argbs[i] >>> 24) ;
			if (alpha != 0 && alpha != 255) {
				alphaUsed = true;
				break;
			}
		}
		
		// Partial alpha anywhere means the original values must be kept for scaling. Otherwise
		// each pixel is reduced to fully opaque or to the marker that the XOR path skips.
		if (alphaUsed) {
			// method with sourceAlphas array
			sourceAlphas = new byte[argbs.length];
			for (int p = argbs.length - 1; p >= 0; p--) {
				sourceAlphas[p] = (byte) ((argbs[p] >>> 24));
			}
		} else {
			for (int p = argbs.length - 1; p >= 0; p--) {
				int pixel = argbs[p];
				if ((pixel & 0xff000000) != 0) {
					// normalize alpha
					argbs[p] = 0xff000000 | (pixel & 0x00ffffff);
				} else {
					// normalize transparent pixel
					argbs[p] = 0x00ff00ff;
				}
			}
		}
	}
	
	@Override
	public void paint(Graphics g, int x, int y, int transformation) {
		if (alphaLevel != 0) {
			x += getOffsetX(transformation);
			y += getOffsetY(transformation);
			GobAlpha8Bits gobToPaint = this;
			if (( transformation & BITMASK_TRANS_ROTATION) != 0 ) {
				// The rotated copy is built on the first rotated paint and then reused. The
				// current level is pushed to it on every paint.
				if (gobToPaint.rotatedGob ==null) {
					rotatedGob =new GobAlpha8Bits();
					rotatedGob.setupRotationGob( gobToPaint );
				}
				gobToPaint=rotatedGob;
				gobToPaint.alphaLevel = alphaLevel;
				transformation = getPreRotatedImageTransformationToFlip(transformation);
			}
			gobToPaint.paintWithoutOffsets( g, x, y, transformation );
		}
	}
	
	private void paintWithoutOffsets(Graphics g, int x, int y, int transformation) { 
		if (argbsTrans != transformation) {
			applyTransformationsToArray(transformation);
		}
		
		if (alphaLevel != argbsAlphaLevel) {
			updateAlpha();
		}
		
		int sprite_width = width;
		JgCanvas.graphicsDrawRGBStatic(g, argbs, 0, sprite_width, x, y
				, sprite_width, height, true);
	}

	@Override
	public void setAlphaLevel(int alphaLevel) {
		this.alphaLevel = (byte) alphaLevel;
	}
	
	@Override
	public int getAlphaLevel() {
		return alphaLevel & 0xff;
	}
	
	/**
	 * @return this
	 */
	@Override
	public Gob createAlphaGob() {
		return this;
	}
	
	@Override
	public final boolean isAlphaGob() {
		return true;
	}
	
	private void applyTransformationsToArray(int transformation) {
		// Flips commute and undo themselves, so current XOR wanted is the flip still needed; going
		// from 2 to 1 gives 3, one full reversal. sourceAlphas is flipped with argbs so the two
		// stay index-aligned.
		flip(argbs, width, height, argbsTrans ^ transformation);
		if (sourceAlphas != null)
			flip(sourceAlphas, width, height, argbsTrans ^ transformation);
		
		argbsTrans = (byte) transformation;
	}
}

/*
 * Base for per-pixel filters over packed 0xAARRGGBB ints: a subclass supplies filterARGB and
 * filterARGB8888 applies it to a pixel array in place. Static helpers pack and split channels and
 * convert RGB to and from 8-bit HSL packed as 0x00HHSSLL, computing in 14-bit fixed point;
 * convertRGBToHSL returns -1 for greys.
 */
package jg.graphics;

public abstract class RGBFilter {
	
	/**
	 * Walks from the last index down to 0 and overwrites each pixel with filterARGB's result; an
	 * empty array is left untouched.
	 */
	public final void filterARGB8888(int[] pixels) {
		for (int i = pixels.length - 1; i >= 0; --i) {
			int color = pixels[i];
			// Only pixels exactly equal to this value, alpha byte included, are skipped.
			if (color != TRANSPARENCY_MAGIC_8888) {
				pixels[i] = filterARGB(color);
			}
		}
	}

	public abstract int filterARGB(int color);

	public static int convertRGBToHSL(int rgb) {
		// 各分量扩展到14位精度
		int r = (rgb & 0x00FF0000) >> 10;
		int g = (rgb & 0x0000FF00) >> 2;
		int b = (rgb & 0x000000FF) << 6;
		// A channel v becomes v × 64 + 63 when v > 0 and stays 0 otherwise, so 255 maps to 16383,
		// the top of the 14-bit range.
		if (r != 0)
			r += 63;
		if (g != 0)
			g += 63;
		if (b != 0)
			b += 63;

		final int max = Math.max(r, Math.max(g, b));
		final int min = Math.min(r, Math.min(g, b));

		final int hsl;

		if (max == min) {
			// 灰色，饱和度为零，色相不存在
			hsl = -1;
		} else {
			// 色相
			int h;
			if (max == r) {
				// A full hue turn is 16384; 2730, 5461 and 10922 are one sixth, one third and two
				// thirds of it, and negative red-sector hues wrap by adding 16384.
				h = (g - b) * 2730 / (max - min);
				if (g < b)
					h += 16384;
			} else if (max == g)
				h = (b - r) * 2730 / (max - min) + 5461;
			else
				h = (r - g) * 2730 / (max - min) + 10922;

			// 亮度
			int sum = max + min;
			int l = sum >> 1;
			if (l >= 8192)
				sum = 32768 - sum;

			// 饱和度
			int s = ((max - min) << 14) / sum;

			// 到8位精度
			h >>= 6;
			s >>= 6;
			l >>= 6;

			// Needed because results can reach 256: pure red 0xFF0000 gives max 16383, min 0, s =
			// 16384 >> 6 = 256, so the packed result is h 0, s 255, l 127, or 0x00FF7F.
			h = Math.min(255, h);
			s = Math.min(255, s);
			l = Math.min(255, l);

			hsl = getHSL(h, s, l);
		}

		return hsl;
	}

	public static int convertHSLToRGB(int hsl) {
		// 各分量扩展到14位精度
		int h = (hsl & 0x00FF0000) >> 10;
		int s = (hsl & 0x0000FF00) >> 2;
		int l = (hsl & 0x000000FF) << 6;
		if (h != 0)
			h += 63;
		if (s != 0)
			s += 63;
		if (l != 0)
			l += 63;

		final int m2;
		if (l < 8192)
			m2 = (s + 16384) * l >> 14;
		else
			m2 = l + s - ((l * s) >> 14);

		// The shift 32768 × l >> 14 equals 2l, so m1 = 2l - m2 is the lower channel level and m2
		// the upper.
		final int m1 = (32768 * l >> 14) - m2;

		// Red and blue sample the hue a third of a turn either side of green. For 0x00FF7F, l 8191
		// and s 16383 give m2 16381 and m1 1, so red is 255 and green and blue are 0, giving back
		// 0xFF0000.
		int r = hueToColor(h + 5461, m2, m1);
		int g = hueToColor(h, m2, m1);
		int b = hueToColor(h - 5461, m2, m1);

		r = Math.min(255, r);
		g = Math.min(255, g);
		b = Math.min(255, b);

		return getRGB(r, g, b);
	}

	/**
	 * Wraps mh into 0..16384, rises from m1 to m2 over the first sixth, holds m2 up to half, falls
	 * back to m1 by two thirds, then stays at m1; the final >> 6 gives 8 bits.
	 */
	private static int hueToColor(int mh, int m2, int m1) {
		if (mh < 0)
			mh += 16384;
		else if (mh > 16384)
			mh -= 16384;
		if (mh < 2730)
			mh = m1 + ((m2 - m1) * (mh * 6) >> 14);
		else if (mh < 8192)
			mh = m2;
		else if (mh < 10922)
			mh = m1 + ((m2 - m1) * ((10922 - mh) * 6) >> 14);
		else
			mh = m1;

		return mh >> 6;
	}

	public static int getHSL(int h, int s, int l) {
		return ((h & 0x000000FF) << 16) + ((s & 0x000000FF) << 8)
				+ (l & 0x000000FF);
	}

	public static int getRGB(int r, int g, int b) {
		return ((r & 0x000000FF) << 16) + ((g & 0x000000FF) << 8)
				+ (b & 0x000000FF);
	}

	public static int getARGB(int a, int r, int g, int b) {
		return ((a & 0x000000FF) << 24) + ((r & 0x000000FF) << 16)
				+ ((g & 0x000000FF) << 8) + (b & 0x000000FF);
	}

	/**
	 * @return 透明度，忽略RGB色彩
	 */
	public static int getAlpha(int argb) {
		// The unsigned shift gives 255 for 0xFF000000 instead of -1.
		return argb >>> SHIFT_A;
	}

	public static int getRed(int argb) {
		return (argb >> SHIFT_R) & 0xFF;
	}

	public static int getGreen(int argb) {
		return (argb >> SHIFT_G) & 0xFF;
	}

	public static int getBlue(int argb) {
		return argb & 0xFF;
	}

	public static int getHue(int hsl) {
		return (hsl >> SHIFT_H) & 0xFF;
	}

	public static int getSaturation(int hsl) {
		return (hsl >> SHIFT_S) & 0xFF;
	}

	public static int getLightness(int hsl) {
		return (hsl >> SHIFT_L) & 0xFF;
	}
	
	public static final int SHIFT_A = 24;
	public static final int SHIFT_R = 16;
	public static final int SHIFT_G = 8;
	public static final int SHIFT_B = 0;

	public static final int SHIFT_H = 16;
	public static final int SHIFT_S = 8;
	public static final int SHIFT_L = 0;

	public static final int ARGB = 0xFFFFFFFF;
	public static final int RGB = 0xFFFFFF;

	public static final int MASK_ALPHA_8888 = 0xFF000000;
	public static final int MASK_RGB_8888 = 0x00FFFFFF;
	public static final int TRANSPARENCY_MAGIC_8888 = 0xFF00FF;
	
	public static final int A = 0xFF000000;
	public static final int R = 0x00FF0000;
	public static final int G = 0x0000FF00;
	public static final int B = 0x000000FF;
	
	public static final int BLACK = 0;
	public static final int CYAN = G | B;
	public static final int MAGENTA = R | B;
	public static final int WHITE = R | G | B;
	public static final int YELLOW = R | G;

	public static final int MASK_OVERFLOWBIT = 0x01010100, MASK_LOWESTBIT = 0x00FEFEFF;

	public static final int A4 = 0xF000, R4 = 0x0F00, G4 = 0x00F0, B4 = 0x000F;
	public static final short R5_FROM1555 = 0x7C00, G5_FROM1555 = 0x03E0, B5_FROM1555 = 0x001F;
	public static final short R5_FROM565 = (short) 0xF800, G6_FROM565 = 0x07E0, B5_FROM565 = G6_FROM565 >> 6;
	public static final short A1_FROM1555 = (short) 0x8000;
	public static final short MASK_ALPHA_4444 = (short) 0xF000, MASK_RGB_4444 = 0x0FFF;
	public static final short TRANSPARENCY_MAGIC_4444 = 0x0F0F;

	/**
	 * Right shifts that move a masked 8888 channel's top bits into a 16-bit field: (argb &
	 * 0xF00000) >> 12 is 0xF00, the R4 field.
	 */
	public static final int SHIFT_R8_TO_R4 = 12, SHIFT_R8_TO_R5_OF_ARGB1555 = 9,
			SHIFT_R8_TO_R5_OF_RGB565 = 8, SHIFT_R4_TO_R8 = 12, SHIFT_R5_FROM1555_TO_R8 = 9,
			SHIFT_R5_FROM565_TO_R8 = 8;
	public static final int SHIFT_G8_TO_G4 = 8, SHIFT_G8_TO_G5_OF_ARGB1555 = 6,
			SHIFT_G8_TO_G6_OF_RGB565 = 5, SHIFT_G4_TO_G8 = 8, SHIFT_G5_FROM1555_TO_G8 = 6,
			SHIFT_G6_FROM565_TO_G8 = 5;
	public static final int SHIFT_B8_TO_B4 = 4, SHIFT_B8_TO_B5_OF_ARGB1555 = 3,
			SHIFT_B8_TO_B5_OF_RGB565 = 3, SHIFT_B4_TO_B8 = 4, SHIFT_B5_FROM1555_TO_B8 = 3,
			SHIFT_B5_FROM565_TO_B8 = 3;

	public static final int SHIFT_A8_TO_A4 = 16, SHIFT_A4_TO_A8 = 16;
	
	public static final int MAX_VALUE = 0xFF;
	
}

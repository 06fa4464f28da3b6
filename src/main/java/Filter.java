/*
 * Per-pixel colour filter built on RGBFilter. filterARGB dispatches on the method chosen at
 * construction to greying, hue shifting, darkening or brightening, using the inherited channel and
 * HSL helpers. parameter gives the strength or the hue offset. toString returns a short label for
 * the method and its parameter.
 */
import jg.graphics.RGBFilter;

public class Filter extends RGBFilter
{
	public static final int METHOD_MAKE_GREY = 0;
	public static final int METHOD_MAKE_GREY2 = 1;
	public static final int METHOD_CHANGE_HUE = 2;
	public static final int METHOD_DARKEN = 3;
	public static final int METHOD_BRIGHTEN = 4;

	int method;
	int parameter;

	Filter(int method)
	{
		this.method = method;
	}

	Filter(int method, int parameter)
	{
		this.method = method;
		this.parameter = parameter;
	}

	public int filterARGB(int argb)
	{
		switch(method)
		{
		case METHOD_MAKE_GREY:
			argb = makeGrey(argb);
			break;
		case METHOD_MAKE_GREY2:
			argb = makeGrey2(argb);
			break;
		case METHOD_CHANGE_HUE:
			argb = changeHue(argb, parameter);
			break;
		case METHOD_DARKEN:
			argb = darken(argb, parameter);
			break;
		case METHOD_BRIGHTEN:		
			argb = brighten(argb, parameter);		
			break;
		default:
			// An unknown method logs a message and returns the pixel unchanged.
			System.out.println("Unknown filter method");
			break;
		}

		return argb;
	}

	private int makeGrey(int argb)
	{
		int hsl = convertRGBToHSL(argb);

		int hue = getHue(hsl);

		// Pixels whose hue reads 0xFF are returned unchanged.
		if(hue == 0xFF)
			return argb;

		int alpha = getAlpha(argb);
		int lum = getLightness(hsl);

		// Zero saturation keeps only lightness; alpha is shifted back above the RGB that
		// convertHSLToRGB returns.
		return (alpha << 24) + convertHSLToRGB(getHSL(hue, 0, lum));
	}

	private int makeGrey2(int argb)
	{
		int alpha = getAlpha(argb);
		int red = getRed(argb);
		int green = getGreen(argb);
		int blue = getBlue(argb);

		// The weights sum to 77+151+28=256, so the shift by 8 gives a weighted average no higher
		// than 255. For example, pure red 255 gives 255*77>>8 = 76.
		int grey = ((red * 77) + (green * 151) + (blue * 28)) >> 8;

		return getARGB(alpha, grey, grey, grey);
	}

	private int darken(int argb, int level)
	{
		int alpha = getAlpha(argb);
		int red = getRed(argb);
		int green = getGreen(argb);
		int blue = getBlue(argb);

		// level is a fraction of 256: 256 leaves a channel as it is, 128 halves it (200 becomes
		// 100), and 0 gives black.
		red = red * level >> 8;
		green = green * level >> 8;
		blue = blue * level >> 8;

		return getARGB(alpha, red, green, blue);
	}

	private int brighten(int argb, int level)
	{
		int alpha = getAlpha(argb);
		int red = getRed(argb);
		int green = getGreen(argb);
		int blue = getBlue(argb);

		// Each channel moves toward 255 by level/256 of the remaining gap. For example, red 55 at
		// level 128 becomes 55 + (200*128>>8) = 155.
		red += ((255 - red) * level >> 8);
		green += ((255 - green) * level >> 8);
		blue += ((255 - blue) * level >> 8);

		return getARGB(alpha, red, green, blue);
	}

	private int changeHue(int argb, int hueChange)
	{
		int hsl = convertRGBToHSL(argb);

		int hue = getHue(hsl);

		if(hue == 0xFF)
			return argb;

		int alpha = getAlpha(argb);
		int sat = getSaturation(hsl);
		int lum = getLightness(hsl);

		// The & 0xFF mask wraps the hue within 0..255; for example, hue 200 plus 100 gives 300 &
		// 0xFF = 44.
		return (alpha << 24) + convertHSLToRGB(getHSL((hue + hueChange) & 0xFF, sat, lum));
	}

	@Override
	public String toString()
	{
		String name;

		switch(method)
		{
		case METHOD_MAKE_GREY:
			name = "greyHSL";
			break;
		case METHOD_MAKE_GREY2:
			name = "greyRGB";
			break;
		case METHOD_CHANGE_HUE:
			name = "hue(" + Integer.toString(parameter) + ")";
			break;
		case METHOD_DARKEN:
			name = "dark(" + Integer.toString(parameter) + ")";
			break;
		case METHOD_BRIGHTEN:
			name = "bright(" + Integer.toString(parameter) + ")";
			break;
		default:
			name = "Unknown Filter";
			break;
		}
		return name;
	}

}

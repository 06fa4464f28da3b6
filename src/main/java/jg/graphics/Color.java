/*
 * Named 24-bit colour constants packed as 0xRRGGBB with the top byte zero, usable with MIDP
 * Graphics.setColor(int) and CollisionBox.color. Each byte is one channel from 0 to 255: ORANGE,
 * 0xFFA500, is red 255, green 165 and blue 0. Several names share one value, so comparing a colour
 * with these constants cannot tell such aliases apart.
 */
package jg.graphics;

public class Color {

	/**
	 * Basic colours built only from channel values 0x00, 0x80 and 0xFF; MAGENTA has the same int
	 * value as RGBFilter.TRANSPARENCY_MAGIC_8888, so pixels holding it pass through
	 * RGBFilter.filterARGB8888 unchanged.
	 */
	public static final int BLACK = 0x000000;
	public static final int WHITE = 0xFFFFFF;
	public static final int RED = 0xFF0000;
	public static final int YELLOW = 0xFFFF00;
	public static final int BLUE = 0x0000FF;
	public static final int GREEN = 0x00FF00;
	public static final int GRAY = 0x808080;
	public static final int CYAN = 0x00FFFF;
	public static final int MAGENTA = 0xFF00FF;
	
	// HTML色彩
	public static final int LIGHT_YELLOW = 0xFFFFE0;
	/**
	 * Names follow HTML colour names in upper case with underscores between words; DARKORANGE is
	 * the one name here written without an underscore.
	 */
	public static final int LEMON_CHIFFON = 0xFFFACD;
	public static final int LAVENDER_BLUSH = 0xFFF0F5;
	public static final int PAPAYA_WHIP = 0xFFEFD5;
	public static final int MISTY_ROSE = 0xFFE4E1;
	public static final int BISQUE = 0xFFE4C4;
	public static final int MOCCASIN = 0xFFE4B5;
	public static final int ANTIQUE_WHITE = 0xFAEBD7;
	public static final int PEACH_PUFF = 0xFFDAB9;
	public static final int NAVAJO_WHITE = 0xFFDEAD;
	public static final int LIGHT_BLUE = 0xADD8E6;
	public static final int POWDER_BLUE = 0xB0E0E6;
	public static final int BLANCHED_ALMOND = 0xFFEBCD;
	public static final int PALE_TURQUOISE = 0xAFEEEE;
	public static final int CORNSILK = 0xFFF8DC;
	public static final int PALE_GREEN = 0x98FB98;
	public static final int LAVENDER = 0xE6E6FA;
	public static final int LIGHT_CYAN = 0xE0FFFF;
	public static final int HONEY_DEW = 0xF0FFF0;
	public static final int MINT_CREAM = 0xF5FFFA;
	public static final int FLORAL_WHITE = 0xFFFAF0;
	public static final int WHITE_SMOKE = 0xF5F5F5;
	public static final int PINK = 0xFFC0CB;
	public static final int LINEN = 0xFAF0E6;
	public static final int AQUAMARINE = 0x7FFFD4;
	public static final int ALICE_BLUE = 0xF0F8FF;
	public static final int GOLD = 0xFFD700;

	/**
	 * SKY_BLUE and LIGHT_SKY_BLUE differ only in the blue byte, 0xEB against 0xFA.
	 */
	public static final int SKY_BLUE = 0x87CEEB;
	public static final int IVORY = 0xFFFFF0;

	/**
	 * Greys from light to dark: WHITE_SMOKE 0xF5F5F5, GAINSBORO 0xDCDCDC, LIGHT_GRAY 0xD3D3D3,
	 * SILVER 0xC0C0C0, DARK_GRAY 0xA9A9A9, GRAY 0x808080, DIM_GRAY 0x696969, so DARK_GRAY is
	 * lighter than GRAY despite its name.
	 */
	public static final int SILVER = 0xC0C0C0;
	public static final int DARK_GRAY = 0xA9A9A9;
	/**
	 * The _GREY spellings hold the same values as their _GRAY twins.
	 */
	public static final int DARK_GREY = 0xA9A9A9;
	public static final int LIGHT_GRAY = 0xD3D3D3;
	public static final int LIGHT_GREY = 0xD3D3D3;
	/**
	 * Most DARK_ shades set their channels to 0x8B, as DARK_RED 0x8B0000 does; DARK_GREEN,
	 * 0x006400, does not.
	 */
	public static final int DARK_BLUE = 0x00008B;
	public static final int DARK_CYAN = 0x008B8B;
	public static final int DARK_GREEN = 0x006400;
	public static final int DARK_RED = 0x8B0000;
	public static final int BROWN = 0xA52A2A;
	public static final int DARKORANGE = 0xFF8C00;
	public static final int GOLDEN_ROD = 0xDAA520;
	public static final int DARK_GOLDEN_ROD = 0xB8860B;
	public static final int LIGHT_GOLDEN_ROD_YELLOW = 0xFAFAD2;
	public static final int LAWN_GREEN = 0x7CFC00;
	public static final int ORCHID = 0xDA70D6;
	public static final int VIOLET = 0xEE82EE;
	public static final int PURPLE = 0x800080;
	public static final int DARK_VIOLET = 0x9400D3;
	public static final int DARK_ORCHID = 0x9932CC;
	public static final int NAVY = 0x000080;
	public static final int CORAL = 0xFF7F50;
	public static final int SLATE_GRAY = 0x708090;
	public static final int LIGHT_SLATE_GRAY = 0x778899;
	public static final int DARK_SLATE_GRAY = 0x2F4F4F;
	public static final int STEEL_BLUE = 0x4682B4;
	public static final int DODGER_BLUE = 0x1E90FF;
	public static final int LIGHT_STEEL_BLUE = 0xB0C4DE;
	public static final int CRIMSON = 0xDC143C;
	public static final int INDIAN_RED = 0xCD5C5C;
	public static final int KHAKI = 0xF0E68C;
	public static final int LIGHT_PINK = 0xFFB6C1;
	public static final int CADET_BLUE = 0x5F9EA0;
	public static final int PALE_VIOLET_RED = 0xD87093;
	public static final int MEDIUM_ORCHID = 0xBA55D3;
	public static final int LIGHT_CORAL = 0xF08080;
	public static final int AZURE = 0xF0FFFF;
	public static final int OLD_LACE = 0xFDF5E6;
	public static final int SEA_SHELL = 0xFFF5EE;
	public static final int GHOST_WHITE = 0xF8F8FF;
	public static final int BEIGE = 0xF5F5DC;
	public static final int WHEAT = 0xF5DEB3;
	public static final int SANDY_BROWN = 0xF4A460;
	public static final int ROSY_BROWN = 0xBC8F8F;
	public static final int DARK_KHAKI = 0xBDB76B;
	public static final int MEDIUM_PURPLE = 0x9370D8;
	public static final int DARK_SALMON = 0xE9967A;
	public static final int LIGHT_SALMON = 0xFFA07A;
	public static final int MEDIUM_SEA_GREEN = 0x3CB371;
	public static final int DARK_SEA_GREEN = 0x8FBC8F;
	public static final int LIGHT_SEA_GREEN = 0x20B2AA;
	public static final int DARK_SLATE_BLUE = 0x483D8B;
	public static final int MEDIUM_SLATE_BLUE = 0x7B68EE;
	public static final int SLATE_BLUE = 0x6A5ACD;
	public static final int MIDNIGHT_BLUE = 0x191970;
	public static final int DEEP_PINK = 0xFF1493;
	public static final int DEEP_SKY_BLUE = 0x00BFFF;
	public static final int DIM_GRAY = 0x696969;
	public static final int FIRE_BRICK = 0xB22222;
	public static final int GAINSBORO = 0xDCDCDC;
	public static final int HOT_PINK = 0xFF69B4;
	/**
	 * LIME has exactly the value of GREEN, 0x00FF00, while LIME_GREEN, 0x32CD32, is a different
	 * and darker colour.
	 */
	public static final int LIME = 0x00FF00;
	public static final int LIME_GREEN = 0x32CD32;
	public static final int MAROON = 0x800000;
	public static final int MEDIUM_AQUA_MARINE = 0x66CDAA;
	public static final int MEDIUM_BLUE = 0x0000CD;
	public static final int MEDIUM_SPRING_GREEN = 0x00FA9A;
	public static final int MEDIUM_TURQUOISE = 0x48D1CC;
	public static final int MEDIUM_VIOLET_RED = 0xC71585;
	public static final int OLIVE = 0x808000;
	public static final int OLIVE_DRAB = 0x6B8E23;
	public static final int ORANGE = 0xFFA500;
	public static final int ORANGE_RED = 0xFF4500;
	public static final int SALMON = 0xFA8072;
	public static final int SEA_GREEN = 0x2E8B57;
	public static final int SIENNA = 0xA0522D;
	public static final int SPRING_GREEN = 0x00FF7F;
	public static final int TAN = 0xD2B48C;
	public static final int TEAL = 0x008080;
	public static final int THISTLE = 0xD8BFD8;
	public static final int TOMATO = 0xFF6347;
	public static final int TURQUOISE = 0x40E0D0;
	public static final int YELLOW_GREEN = 0x9ACD32;
	/**
	 * AQUA and FUCHSIA hold the same values as CYAN and MAGENTA, so AQUA == CYAN is true at run
	 * time.
	 */
	public static final int AQUA = 0x00FFFF;
	public static final int FUCHSIA = 0xFF00FF;
	public static final int BLUE_VIOLET = 0x8A2BE2;
	public static final int BURLY_WOOD = 0xDEB887;
	public static final int CHARTREUSE = 0x7FFF00;
	public static final int CHOCOLATE = 0xD2691E;
	public static final int CORNFLOWER_BLUE = 0x6495ED;
	public static final int DARK_MAGENTA = 0x8B008B;
	public static final int DARK_OLIVE_GREEN = 0x556B2F;
	public static final int DARK_TURQUOISE = 0x00CED1;
	public static final int FOREST_GREEN = 0x228B22;
	public static final int GREEN_YELLOW = 0xADFF2F;
	/**
	 * Same value as GRAY.
	 */
	public static final int GREY = 0x808080;
	public static final int INDIGO = 0x4B0082;
	public static final int LIGHT_GREEN = 0x90EE90;
	public static final int LIGHT_SKY_BLUE = 0x87CEFA;
	public static final int PALE_GOLDEN_ROD = 0xEEE8AA;
	public static final int PERU = 0xCD853F;
	public static final int PLUM = 0xDDA0DD;
	public static final int ROYAL_BLUE = 0x4169E1;
	public static final int SADDLE_BROWN = 0x8B4513;
	public static final int SNOW = 0xFFFAFA;

	/**
	 * Package-private and empty, so code outside jg.graphics cannot create a Color and reaches
	 * only the static constants.
	 */
	Color() {}

}

/*
 * Declares thirteen int constants whose values cover 0 through 12, with each number used once.
 */
package jg.constants;

public interface GobCharactersend {
	public static final int UNNAMED_005                  	= 1;
	public static final int UNNAMED_013                  	= 2;
	/**
	 * Takes 0 even though it is listed after the entries holding 1 and 2.
	 */
	public static final int UNNAMED_017                  	= 0;
	public static final int UNNAMED_019                  	= 3;
	/**
	 * From here to UNNAMED_038, each value is the name's number minus 26, running from 4 to 12.
	 */
	public static final int UNNAMED_030                  	= 4;
	public static final int UNNAMED_031                  	= 5;
	public static final int UNNAMED_032                  	= 6;
	public static final int UNNAMED_033                  	= 7;
	public static final int UNNAMED_034                  	= 8;
	public static final int UNNAMED_035                  	= 9;
	public static final int UNNAMED_036                  	= 10;
	public static final int UNNAMED_037                  	= 11;
	public static final int UNNAMED_038                  	= 12;
}

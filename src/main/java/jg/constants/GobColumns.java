/*
 * Declares thirteen int constants whose values run from 0 to 12 in listing order, with each number
 * used once.
 */
package jg.constants;

public interface GobColumns {
	public static final int UNNAMED_001                  	= 0;
	public static final int UNNAMED_002                  	= 1;
	public static final int UNNAMED_003                  	= 2;
	public static final int UNNAMED_004                  	= 3;
	/**
	 * This _SPLIT_PART2 entry takes its base name's value plus 1, which moves every later value up
	 * by one.
	 */
	public static final int UNNAMED_004_SPLIT_PART2         = 4;
	public static final int UNNAMED_005                  	= 5;
	public static final int UNNAMED_006                  	= 6;
	public static final int UNNAMED_007                  	= 7;
	public static final int UNNAMED_008                  	= 8;
	public static final int UNNAMED_009                  	= 9;
	/**
	 * No UNNAMED_010 or UNNAMED_011 exists, so the values keep counting from 10, each equal to the
	 * name's number minus 2.
	 */
	public static final int UNNAMED_012                  	= 10;
	public static final int UNNAMED_013                  	= 11;
	public static final int UNNAMED_014                  	= 12;
}

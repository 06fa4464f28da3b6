/*
 * Declares seventeen int constants whose values run from 0 to 16 in listing order, with each
 * number used once. They are compile-time constants copied into the classes that use them, so
 * those classes need recompiling after a change.
 */
package jg.constants;

public interface GobCars {
	public static final int UNNAMED_001                  	= 0;
	public static final int UNNAMED_002                  	= 1;
	public static final int UNNAMED_003                  	= 2;
	public static final int UNNAMED_004                  	= 3;
	public static final int UNNAMED_005                  	= 4;
	public static final int UNNAMED_006                  	= 5;
	public static final int UNNAMED_007                  	= 6;
	public static final int UNNAMED_008                  	= 7;
	public static final int UNNAMED_009                  	= 8;
	public static final int UNNAMED_010                  	= 9;
	public static final int UNNAMED_011                  	= 10;
	public static final int UNNAMED_012                  	= 11;
	public static final int UNNAMED_013                  	= 12;
	public static final int UNNAMED_014                  	= 13;
	/**
	 * No UNNAMED_015 exists, so from here on each value is the name's number minus 2, for example
	 * UNNAMED_018 = 16.
	 */
	public static final int UNNAMED_016                  	= 14;
	public static final int UNNAMED_017                  	= 15;
	public static final int UNNAMED_018                  	= 16;
}

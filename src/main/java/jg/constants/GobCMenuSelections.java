/*
 * Declares eleven int constants whose values cover 0 through 10, with each number used once. Name
 * order and value order differ.
 */
package jg.constants;

public interface GobCMenuSelections {
	/**
	 * Holds 6 and 7 here. The values 0 to 2 follow, and 8 to 10 appear with 10 listed before 8 and
	 * 9.
	 */
	public static final int UNNAMED_016                  	= 6;
	public static final int UNNAMED_017                  	= 7;
	public static final int UNNAMED_021                  	= 0;
	public static final int UNNAMED_022                  	= 1;
	public static final int UNNAMED_023                  	= 2;
	public static final int UNNAMED_025                  	= 10;
	public static final int UNNAMED_026                  	= 8;
	public static final int UNNAMED_027                  	= 9;
	public static final int UNNAMED_028                  	= 3;
	public static final int UNNAMED_030                  	= 4;
	public static final int UNNAMED_041                  	= 5;
}

/*
 * Declares fifteen int constants whose values cover 0 through 14, with each number used once. The
 * value order follows the names only in part.
 */
package jg.constants;

public interface GobCarzombie1 {
	public static final int UNNAMED_001                  	= 0;
	public static final int UNNAMED_002                  	= 1;
	public static final int UNNAMED_003                  	= 2;
	/**
	 * No UNNAMED_004 exists. The values 3 and 4 go to UNNAMED_010 and UNNAMED_011, and 7 and 8 are
	 * swapped against name order here.
	 */
	public static final int UNNAMED_005                  	= 8;
	public static final int UNNAMED_006                  	= 7;
	public static final int UNNAMED_007                  	= 9;
	public static final int UNNAMED_008                  	= 10;
	public static final int UNNAMED_009                  	= 11;
	public static final int UNNAMED_010                  	= 3;
	public static final int UNNAMED_011                  	= 4;
	/**
	 * Takes 14, then 12 and 13. The values 5 and 6 belong to UNNAMED_015 and UNNAMED_017.
	 */
	public static final int UNNAMED_012                  	= 14;
	public static final int UNNAMED_013                  	= 12;
	public static final int UNNAMED_014                  	= 13;
	public static final int UNNAMED_015                  	= 5;
	public static final int UNNAMED_017                  	= 6;

}

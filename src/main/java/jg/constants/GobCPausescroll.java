/*
 * Declares thirteen int constants whose values cover 0 through 12, with each number used once.
 */
package jg.constants;

public interface GobCPausescroll {
	/**
	 * The lower-numbered names take 8 to 12 in name order, after the 0 to 7 held by UNNAMED_064 to
	 * UNNAMED_073.
	 */
	public static final int UNNAMED_001                   	= 8;
	public static final int UNNAMED_033                   	= 9;
	public static final int UNNAMED_035                   	= 10;
	public static final int UNNAMED_050                   	= 11;
	public static final int UNNAMED_051                   	= 12;
	/**
	 * Values rise with the name from here on, though the names skip 065 and 067.
	 */
	public static final int UNNAMED_064                   	= 0;
	public static final int UNNAMED_066                   	= 1;
	public static final int UNNAMED_068                   	= 2;
	public static final int UNNAMED_069                   	= 3;
	public static final int UNNAMED_070                   	= 4;
	public static final int UNNAMED_071                   	= 5;
	public static final int UNNAMED_072                   	= 6;
	public static final int UNNAMED_073                   	= 7;
}

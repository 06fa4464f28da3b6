/*
 * Declares six int constants whose values cover 0 through 5, with each number used once.
 */
package jg.constants;

public interface GobCStartmenu {
	public static final int UNNAMED_020                  	= 1;
	public static final int UNNAMED_026                  	= 2;
	public static final int UNNAMED_027                  	= 3;
	/**
	 * Holds 5 here and 4 next, reversed against name order.
	 */
	public static final int UNNAMED_028                  	= 5;
	public static final int UNNAMED_029                  	= 4;
	public static final int UNNAMED_039                  	= 0;
}

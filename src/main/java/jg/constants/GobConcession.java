/*
 * Declares twenty-five int constants whose values cover 0 through 24, with each number used once.
 * The values follow the names only in short runs, and the names 020 and 024 do not exist. As
 * compile-time constants, they are copied into the classes that use them, so a change here needs
 * those classes recompiled.
 */
package jg.constants;

public interface GobConcession {
	/**
	 * Takes 11, while 0 to 3 go to UNNAMED_002 and UNNAMED_004 to UNNAMED_006.
	 */
	public static final int UNNAMED_001                  	= 11;
	public static final int UNNAMED_002                  	= 0;
	public static final int UNNAMED_003                  	= 6;
	public static final int UNNAMED_004                  	= 1;
	public static final int UNNAMED_005                  	= 2;
	public static final int UNNAMED_006                  	= 3;
	public static final int UNNAMED_007                  	= 10;
	public static final int UNNAMED_008                  	= 7;
	public static final int UNNAMED_009                  	= 8;
	public static final int UNNAMED_010                  	= 9;
	public static final int UNNAMED_011                  	= 12;
	public static final int UNNAMED_012                  	= 4;
	public static final int UNNAMED_013                  	= 5;
	public static final int UNNAMED_014                  	= 13;
	public static final int UNNAMED_015                  	= 14;
	/**
	 * From here to UNNAMED_019, each value equals the name's number. After the missing
	 * UNNAMED_020, each value is the name's number minus 1, up to UNNAMED_023 = 22.
	 */
	public static final int UNNAMED_016                  	= 16;
	public static final int UNNAMED_017                  	= 17;
	public static final int UNNAMED_018                  	= 18;
	public static final int UNNAMED_019                  	= 19;
	public static final int UNNAMED_021                  	= 20;
	public static final int UNNAMED_022                  	= 21;
	public static final int UNNAMED_023                  	= 22;
	/**
	 * UNNAMED_025 and UNNAMED_026 take 23 and 24. UNNAMED_027 takes 15, the value skipped between
	 * 14 and 16.
	 */
	public static final int UNNAMED_025                  	= 23;
	public static final int UNNAMED_026                  	= 24;
	public static final int UNNAMED_027                  	= 15;
}

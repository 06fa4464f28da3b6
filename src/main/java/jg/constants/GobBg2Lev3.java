/*
 * Declares seventy int constants whose values cover 0 through 69, with each number used once. The
 * order of the values follows the order of the names only in stretches. The names skip 008, 014
 * and 023 through 025. Being compile-time constants, their values are copied into the classes that
 * use them, so those classes need recompiling when one changes. 70 is the next value that keeps
 * the range free of gaps and repeats.
 */
package jg.constants;

public interface GobBg2Lev3 {
	public static final int UNNAMED_001                   	= 0;
	public static final int UNNAMED_002                   	= 1;
	public static final int UNNAMED_003                   	= 2;
	/**
	 * Jumps from 2 to 5. Values 3 and 4 go to UNNAMED_016 and UNNAMED_017 further down.
	 */
	public static final int UNNAMED_004                   	= 5;
	public static final int UNNAMED_005                   	= 12;
	public static final int UNNAMED_006                   	= 6;
	public static final int UNNAMED_007                   	= 13;
	/**
	 * No UNNAMED_008 exists, and this entry takes 21, well past its neighbours.
	 */
	public static final int UNNAMED_009                   	= 21;
	public static final int UNNAMED_010                   	= 14;
	public static final int UNNAMED_011                   	= 15;
	/**
	 * Holds 8 and 9 here, while 7 is held by UNNAMED_026 and 10 by UNNAMED_022.
	 */
	public static final int UNNAMED_012                   	= 8;
	public static final int UNNAMED_013                   	= 9;
	public static final int UNNAMED_015                   	= 11;
	public static final int UNNAMED_016                   	= 3;
	public static final int UNNAMED_017                   	= 4;
	public static final int UNNAMED_018                   	= 16;
	public static final int UNNAMED_019                   	= 17;
	public static final int UNNAMED_020                   	= 18;
	public static final int UNNAMED_021                   	= 19;
	public static final int UNNAMED_022                   	= 10;
	/**
	 * Fills 7, the last value left open below 8.
	 */
	public static final int UNNAMED_026                   	= 7;
	public static final int UNNAMED_027                   	= 22;
	public static final int UNNAMED_028                   	= 23;
	public static final int UNNAMED_029                   	= 24;
	public static final int UNNAMED_030                   	= 25;
	/**
	 * Takes 45, which lies inside the later run, so the run starting at UNNAMED_032 has to step
	 * around it.
	 */
	public static final int UNNAMED_031                   	= 45;
	/**
	 * From here to UNNAMED_050, each value is the name's number minus 6, for example UNNAMED_032 =
	 * 26 and UNNAMED_050 = 44.
	 */
	public static final int UNNAMED_032                   	= 26;
	public static final int UNNAMED_033                   	= 27;
	public static final int UNNAMED_034                   	= 28;
	public static final int UNNAMED_035                   	= 29;
	public static final int UNNAMED_036                   	= 30;
	public static final int UNNAMED_037                   	= 31;
	public static final int UNNAMED_038                   	= 32;
	public static final int UNNAMED_039                   	= 33;
	public static final int UNNAMED_040                   	= 34;
	public static final int UNNAMED_041                   	= 35;
	public static final int UNNAMED_042                   	= 36;
	public static final int UNNAMED_043                   	= 37;
	public static final int UNNAMED_044                   	= 38;
	public static final int UNNAMED_045                   	= 39;
	public static final int UNNAMED_046                   	= 40;
	public static final int UNNAMED_047                   	= 41;
	public static final int UNNAMED_048                   	= 42;
	public static final int UNNAMED_049                   	= 43;
	public static final int UNNAMED_050                   	= 44;
	/**
	 * From here to UNNAMED_074, each value is the name's number minus 5. So UNNAMED_051 = 46
	 * follows on from the 45 held by UNNAMED_031.
	 */
	public static final int UNNAMED_051                   	= 46;
	public static final int UNNAMED_052                   	= 47;
	public static final int UNNAMED_053                   	= 48;
	public static final int UNNAMED_054                   	= 49;
	public static final int UNNAMED_055                   	= 50;
	public static final int UNNAMED_056                   	= 51;
	public static final int UNNAMED_057                   	= 52;
	public static final int UNNAMED_058                   	= 53;
	public static final int UNNAMED_059                   	= 54;
	public static final int UNNAMED_060                   	= 55;
	public static final int UNNAMED_061                   	= 56;
	public static final int UNNAMED_062                   	= 57;
	public static final int UNNAMED_063                   	= 58;
	public static final int UNNAMED_064                   	= 59;
	public static final int UNNAMED_065                   	= 60;
	public static final int UNNAMED_066                   	= 61;
	public static final int UNNAMED_067                   	= 62;
	public static final int UNNAMED_068                   	= 63;
	public static final int UNNAMED_069                   	= 64;
	public static final int UNNAMED_070                   	= 65;
	public static final int UNNAMED_071                   	= 66;
	public static final int UNNAMED_072                   	= 67;
	public static final int UNNAMED_073                   	= 68;
	public static final int UNNAMED_074                   	= 69;
	/**
	 * Takes 20, the one value left open between UNNAMED_021 = 19 and UNNAMED_009 = 21.
	 */
	public static final int UNNAMED_075                   	= 20;
}

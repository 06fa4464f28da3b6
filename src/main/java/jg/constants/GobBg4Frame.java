/*
 * Declares eighty-seven int constants, FENCE and the UNNAMED_ series, whose values cover 0 through
 * 86 with each number used once. The names skip 075 through 081 and 083 through 090. Long
 * stretches where the value follows the name are broken by single entries that are out of place.
 * All are compile-time constants copied into the classes that use them, so those classes need
 * recompiling after a change. 87 is the next value that keeps the range gapless.
 */
package jg.constants;

public interface GobBg4Frame {
	/**
	 * The only named entry. It holds 8, which sits between UNNAMED_009 = 7 and UNNAMED_091 = 9.
	 */
	public static final int FENCE                        	= 8;
	public static final int UNNAMED_001                  	= 0;
	public static final int UNNAMED_002                  	= 1;
	/**
	 * Takes 20, not 2. Value 2 is held by UNNAMED_025 further down.
	 */
	public static final int UNNAMED_003                  	= 20;
	public static final int UNNAMED_004                  	= 3;
	/**
	 * The values 75 through 79 go to UNNAMED_005, UNNAMED_010, UNNAMED_011, UNNAMED_013 and
	 * UNNAMED_024, interleaved with low values.
	 */
	public static final int UNNAMED_005                  	= 75;
	public static final int UNNAMED_006                  	= 4;
	public static final int UNNAMED_007                  	= 5;
	public static final int UNNAMED_008                  	= 6;
	public static final int UNNAMED_009                  	= 7;
	public static final int UNNAMED_010                  	= 76;
	public static final int UNNAMED_011                  	= 77;
	public static final int UNNAMED_012                  	= 21;
	public static final int UNNAMED_013                  	= 78;
	public static final int UNNAMED_014                  	= 22;
	/**
	 * From here to UNNAMED_023, each value is the name's number plus 8, for example UNNAMED_015 =
	 * 23 and UNNAMED_023 = 31.
	 */
	public static final int UNNAMED_015                  	= 23;
	public static final int UNNAMED_016                  	= 24;
	public static final int UNNAMED_017                  	= 25;
	public static final int UNNAMED_018                  	= 26;
	public static final int UNNAMED_019                  	= 27;
	public static final int UNNAMED_020                  	= 28;
	public static final int UNNAMED_021                  	= 29;
	public static final int UNNAMED_022                  	= 30;
	public static final int UNNAMED_023                  	= 31;
	public static final int UNNAMED_024                  	= 79;
	public static final int UNNAMED_025                  	= 2;
	/**
	 * From here to UNNAMED_066, each value is again the name's number plus 8, running from 34 to
	 * 74. The values 32 and 33 are held by UNNAMED_067 and UNNAMED_069.
	 */
	public static final int UNNAMED_026                  	= 34;
	public static final int UNNAMED_027                  	= 35;
	public static final int UNNAMED_028                  	= 36;
	public static final int UNNAMED_029                  	= 37;
	public static final int UNNAMED_030                  	= 38;
	public static final int UNNAMED_031                  	= 39;
	public static final int UNNAMED_032                  	= 40;
	public static final int UNNAMED_033                  	= 41;
	public static final int UNNAMED_034                  	= 42;
	public static final int UNNAMED_035                  	= 43;
	public static final int UNNAMED_036                  	= 44;
	public static final int UNNAMED_037                  	= 45;
	public static final int UNNAMED_038                  	= 46;
	public static final int UNNAMED_039                  	= 47;
	public static final int UNNAMED_040                  	= 48;
	public static final int UNNAMED_041                  	= 49;
	public static final int UNNAMED_042                  	= 50;
	public static final int UNNAMED_043                  	= 51;
	public static final int UNNAMED_044                  	= 52;
	public static final int UNNAMED_045                  	= 53;
	public static final int UNNAMED_046                  	= 54;
	public static final int UNNAMED_047                  	= 55;
	public static final int UNNAMED_048                  	= 56;
	public static final int UNNAMED_049                  	= 57;
	public static final int UNNAMED_050                  	= 58;
	public static final int UNNAMED_051                  	= 59;
	public static final int UNNAMED_052                  	= 60;
	public static final int UNNAMED_053                  	= 61;
	public static final int UNNAMED_054                  	= 62;
	public static final int UNNAMED_055                  	= 63;
	public static final int UNNAMED_056                  	= 64;
	public static final int UNNAMED_057                  	= 65;
	public static final int UNNAMED_058                  	= 66;
	public static final int UNNAMED_059                  	= 67;
	public static final int UNNAMED_060                  	= 68;
	public static final int UNNAMED_061                  	= 69;
	public static final int UNNAMED_062                  	= 70;
	public static final int UNNAMED_063                  	= 71;
	public static final int UNNAMED_064                  	= 72;
	public static final int UNNAMED_065                  	= 73;
	public static final int UNNAMED_066                  	= 74;
	/**
	 * Takes 32, filling the gap before the run that starts at 34. UNNAMED_068, between this entry
	 * and UNNAMED_069, takes 80.
	 */
	public static final int UNNAMED_067                  	= 32;
	public static final int UNNAMED_068                  	= 80;
	public static final int UNNAMED_069                  	= 33;
	public static final int UNNAMED_070                  	= 81;
	/**
	 * Takes 84 while UNNAMED_072 takes 82 and UNNAMED_082 takes 83, so the values 80 to 86 are not
	 * in name order.
	 */
	public static final int UNNAMED_071                  	= 84;
	public static final int UNNAMED_072                  	= 82;
	public static final int UNNAMED_073                  	= 85;
	public static final int UNNAMED_074                  	= 86;
	/**
	 * Takes 83, after a jump in names from 074 to 082.
	 */
	public static final int UNNAMED_082                  	= 83;
	/**
	 * From here to UNNAMED_101, each value is the name's number minus 82. This gives 9 to 19 and
	 * fills the low values left open above 8.
	 */
	public static final int UNNAMED_091                  	= 9;
	public static final int UNNAMED_092                  	= 10;
	    public static final int UNNAMED_093                  	= 11;
	    public static final int UNNAMED_094                  	= 12;
	    public static final int UNNAMED_095                  	= 13;
	    public static final int UNNAMED_096                  	= 14;
	    public static final int UNNAMED_097                  	= 15;
	    public static final int UNNAMED_098                  	= 16;
	    public static final int UNNAMED_099                  	= 17;
	    public static final int UNNAMED_100                  	= 18;
	    public static final int UNNAMED_101                  	= 19;    
}

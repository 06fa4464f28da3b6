/*
 * Declares 124 int constants whose values cover 0 through 123, with each number used once. The
 * names run from 001 to 140, but 024 and 115 through 129 do not exist. After UNNAMED_009 the value
 * order departs from the name order, with short ascending runs scattered through the list. As
 * compile-time constants, their values are copied into every class that uses them, so a change
 * here needs those classes recompiled. 124 is the next value that keeps the range gapless.
 */
package jg.constants;

public interface GobBgLev4 {
	public static final int UNNAMED_001                  	= 0;
	public static final int UNNAMED_002                  	= 1;
	public static final int UNNAMED_003                  	= 2;
	public static final int UNNAMED_004                  	= 3;
	public static final int UNNAMED_005                  	= 4;
	public static final int UNNAMED_006                  	= 5;
	public static final int UNNAMED_007                  	= 6;
	public static final int UNNAMED_008                  	= 7;
	public static final int UNNAMED_009                  	= 8;
	/**
	 * Name order and value order part here. UNNAMED_010 takes 18, while 9 through 12 go to
	 * UNNAMED_012 and UNNAMED_045 to UNNAMED_047.
	 */
	public static final int UNNAMED_010                  	= 18;
	/**
	 * Takes 13. The values 14 to 16 belong to UNNAMED_042 to UNNAMED_044.
	 */
	public static final int UNNAMED_011                  	= 13;
	public static final int UNNAMED_012                  	= 9;
	public static final int UNNAMED_013                  	= 17;
	public static final int UNNAMED_014                  	= 19;
	public static final int UNNAMED_015                  	= 20;
	/**
	 * Takes 23. The values 21 and 22 belong to UNNAMED_023 and UNNAMED_051, and 24 to 27 belong to
	 * UNNAMED_053 to UNNAMED_056.
	 */
	public static final int UNNAMED_016                  	= 23;
	/**
	 * Holds 36 to 38 here and 40 to 42 next, leaving 39 to UNNAMED_031.
	 */
	public static final int UNNAMED_017                  	= 36;
	public static final int UNNAMED_018                  	= 37;
	public static final int UNNAMED_019                  	= 38;
	public static final int UNNAMED_020                  	= 40;
	public static final int UNNAMED_021                  	= 41;
	public static final int UNNAMED_022                  	= 42;
	/**
	 * No UNNAMED_024 exists between this entry and UNNAMED_025.
	 */
	public static final int UNNAMED_023                  	= 21;
	/**
	 * From here to UNNAMED_030, each value is the name's number plus 23, running from 48 to 53.
	 */
	public static final int UNNAMED_025                  	= 48;
	public static final int UNNAMED_026                  	= 49;
	public static final int UNNAMED_027                  	= 50;
	public static final int UNNAMED_028                  	= 51;
	public static final int UNNAMED_029                  	= 52;
	public static final int UNNAMED_030                  	= 53;
	public static final int UNNAMED_031                  	= 39;
	/**
	 * Holds 43 to 47 from here to UNNAMED_036, closing the gap between 42 and the 48 of
	 * UNNAMED_025.
	 */
	public static final int UNNAMED_032                  	= 43;
	public static final int UNNAMED_033                  	= 44;
	public static final int UNNAMED_034                  	= 45;
	public static final int UNNAMED_035                  	= 46;
	public static final int UNNAMED_036                  	= 47;
	/**
	 * Holds 64, 65, 67 and 68 here. 66 is held by UNNAMED_088 and 69 by UNNAMED_089.
	 */
	public static final int UNNAMED_037                  	= 64;
	public static final int UNNAMED_038                  	= 65;
	public static final int UNNAMED_039                  	= 67;
	public static final int UNNAMED_040                  	= 68;
	/**
	 * Takes 118, the value between UNNAMED_110 = 117 and UNNAMED_082 = 119.
	 */
	public static final int UNNAMED_041                  	= 118;
	public static final int UNNAMED_042                  	= 14;
	public static final int UNNAMED_043                  	= 15;
	public static final int UNNAMED_044                  	= 16;
	public static final int UNNAMED_045                  	= 10;
	public static final int UNNAMED_046                  	= 11;
	public static final int UNNAMED_047                  	= 12;
	/**
	 * Takes 55, and the next two entries take 108 and 54, so 54 and 55 are swapped against name
	 * order. The 108 sits between UNNAMED_084 = 107 and UNNAMED_137 = 109.
	 */
	public static final int UNNAMED_048                  	= 55;
	public static final int UNNAMED_049                  	= 108;
	public static final int UNNAMED_050                  	= 54;
	public static final int UNNAMED_051                  	= 22;
	/**
	 * Takes 91, directly after the 90 of UNNAMED_104.
	 */
	public static final int UNNAMED_052                  	= 91;
	public static final int UNNAMED_053                  	= 24;
	public static final int UNNAMED_054                  	= 25;
	public static final int UNNAMED_055                  	= 26;
	public static final int UNNAMED_056                  	= 27;
	/**
	 * Takes 60, then 76, then 56 and 57. The values 58 and 59 belong to UNNAMED_130 and
	 * UNNAMED_131.
	 */
	public static final int UNNAMED_057                  	= 60;
	public static final int UNNAMED_058                  	= 76;
	public static final int UNNAMED_059                  	= 56;
	public static final int UNNAMED_060                  	= 57;
	/**
	 * From here to UNNAMED_067, the values run from 92 to 98, each the name's number plus 31.
	 */
	public static final int UNNAMED_061                  	= 92;
	public static final int UNNAMED_062                  	= 93;
	public static final int UNNAMED_063                  	= 94;
	public static final int UNNAMED_064                  	= 95;
	public static final int UNNAMED_065                  	= 96;
	public static final int UNNAMED_066                  	= 97;
	public static final int UNNAMED_067                  	= 98;
	/**
	 * From here to UNNAMED_073, the values run from 30 to 35, each the name's number minus 38. The
	 * values 28 and 29 belong to UNNAMED_112 and UNNAMED_113.
	 */
	public static final int UNNAMED_068                  	= 30;
	public static final int UNNAMED_069                  	= 31;
	public static final int UNNAMED_070                  	= 32;
	public static final int UNNAMED_071                  	= 33;
	public static final int UNNAMED_072                  	= 34;
	public static final int UNNAMED_073                  	= 35;
	/**
	 * From here to UNNAMED_081, the values run from 99 to 106, each the name's number plus 25.
	 */
	public static final int UNNAMED_074                  	= 99;
	public static final int UNNAMED_075                  	= 100;
	public static final int UNNAMED_076                  	= 101;
	public static final int UNNAMED_077                  	= 102;
	public static final int UNNAMED_078                  	= 103;
	public static final int UNNAMED_079                  	= 104;
	public static final int UNNAMED_080                  	= 105;
	public static final int UNNAMED_081                  	= 106;
	/**
	 * Takes 119 and 120, then 107, then 110 and 111. The value 109 goes to UNNAMED_137.
	 */
	public static final int UNNAMED_082                  	= 119;
	public static final int UNNAMED_083                  	= 120;
	public static final int UNNAMED_084                  	= 107;
	public static final int UNNAMED_085                  	= 110;
	public static final int UNNAMED_086                  	= 111;
	/**
	 * The values 63, 66, 69 and 72 are spaced by three and fill holes left among 63 to 72 by the
	 * other entries.
	 */
	public static final int UNNAMED_087                  	= 63;
	public static final int UNNAMED_088                  	= 66;
	public static final int UNNAMED_089                  	= 69;
	public static final int UNNAMED_090                  	= 72;
	/**
	 * From here to UNNAMED_104, each value is the name's number minus 14, running from 77 to 90.
	 */
	public static final int UNNAMED_091                  	= 77;
	public static final int UNNAMED_092                  	= 78;
	public static final int UNNAMED_093                  	= 79;
	public static final int UNNAMED_094                  	= 80;
	public static final int UNNAMED_095                  	= 81;
	public static final int UNNAMED_096                  	= 82;
	public static final int UNNAMED_097                  	= 83;
	public static final int UNNAMED_098                  	= 84;
	public static final int UNNAMED_099                  	= 85;
	public static final int UNNAMED_100                  	= 86;
	public static final int UNNAMED_101                  	= 87;
	public static final int UNNAMED_102                  	= 88;
	public static final int UNNAMED_103                  	= 89;
	public static final int UNNAMED_104                  	= 90;
	/**
	 * From here to UNNAMED_110, each value is the name's number plus 7, running from 112 to 117.
	 */
	public static final int UNNAMED_105                  	= 112;
	public static final int UNNAMED_106                  	= 113;
	public static final int UNNAMED_107                  	= 114;
	public static final int UNNAMED_108                  	= 115;
	public static final int UNNAMED_109                  	= 116;
	public static final int UNNAMED_110                  	= 117;
	/**
	 * The values 61, 28, 29 and 62 fill holes left below 64.
	 */
	public static final int UNNAMED_111                  	= 61;
	public static final int UNNAMED_112                  	= 28;
	public static final int UNNAMED_113                  	= 29;
	public static final int UNNAMED_114                  	= 62;
	/**
	 * Names jump from 114 to 130. This block fills 58, 59, 70, 71 and 73 to 75, the remaining
	 * holes in the middle range.
	 */
	public static final int UNNAMED_130                  	= 58;
	public static final int UNNAMED_131                  	= 59;
	public static final int UNNAMED_132                  	= 70;
	public static final int UNNAMED_133                  	= 71;
	public static final int UNNAMED_134                  	= 73;
	public static final int UNNAMED_135                  	= 74;
	public static final int UNNAMED_136                  	= 75;
	/**
	 * Takes 109, between the 108 of UNNAMED_049 and the 110 of UNNAMED_085.
	 */
	public static final int UNNAMED_137                  	= 109;
	/**
	 * The values 121 to 123 are the highest in the set, each the name's number minus 17.
	 */
	public static final int UNNAMED_138                  	= 121;
	public static final int UNNAMED_139                  	= 122;
	public static final int UNNAMED_140                  	= 123;
}

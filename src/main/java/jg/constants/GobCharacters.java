/*
 * Declares seventeen int constants whose values cover 0 through 16, with each number used once.
 */
package jg.constants;

public interface GobCharacters {
	public static final int UNNAMED_001                  = 0;
	/**
	 * Each _SPLIT_PART2 entry holds its base name's value plus 1.
	 */
	public static final int UNNAMED_001_SPLIT_PART2      = 1;
	public static final int UNNAMED_002                  = 2;
	public static final int UNNAMED_003                  = 3;
	public static final int UNNAMED_004                  = 4;
	/**
	 * Names jump from 004 to 009 and values from 4 to 10. The values 5 to 9 belong to UNNAMED_016
	 * and UNNAMED_020 to UNNAMED_023 at the end.
	 */
	public static final int UNNAMED_009                  = 10;
	public static final int UNNAMED_009_SPLIT_PART2      = 11;
	public static final int UNNAMED_010                  = 12;
	public static final int UNNAMED_011                  = 13;
	public static final int UNNAMED_012                  = 14;
	public static final int UNNAMED_014                  = 15;
	public static final int UNNAMED_015                  = 16;
	public static final int UNNAMED_016                  = 5;
	public static final int UNNAMED_020                  = 6;
	public static final int UNNAMED_021                  = 7;
	public static final int UNNAMED_022                  = 8;
	public static final int UNNAMED_023                  = 9;
}

/*
 * Declares sixteen int constants whose values cover 0 through 15, with each number used once. They
 * are compile-time constants, so classes that use them get the values copied in and must be
 * recompiled after a change.
 */
package jg.constants;

public interface GobBat {
	public static final int UNNAMED_001                   	= 0;
	public static final int UNNAMED_002                   	= 1;
	public static final int UNNAMED_003                   	= 2;
	public static final int UNNAMED_004                   	= 3;
	public static final int UNNAMED_005                   	= 4;
	public static final int UNNAMED_006                   	= 5;
	public static final int UNNAMED_007                   	= 6;
	public static final int UNNAMED_008                   	= 7;
	public static final int UNNAMED_009                   	= 8;
	public static final int UNNAMED_010                   	= 9;
	public static final int UNNAMED_011                   	= 10;
	public static final int UNNAMED_012                   	= 12;
	public static final int UNNAMED_013                   	= 13;
	public static final int UNNAMED_014                   	= 14;
	public static final int UNNAMED_015                   	= 15;
	/**
	 * Takes 11, the value skipped between UNNAMED_011 and UNNAMED_012, so this is the one place
	 * where value order departs from name order.
	 */
	public static final int UNNAMED_016                   	= 11;
}

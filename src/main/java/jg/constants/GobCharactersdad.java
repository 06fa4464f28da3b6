/*
 * Declares nine int constants whose values cover 0 through 8, with each number used once.
 */
package jg.constants;

public interface GobCharactersdad {
	public static final int UNNAMED_006                  	= 1;
	public static final int UNNAMED_007                  	= 2;
	/**
	 * Takes 0 even though it is listed after the entries holding 1 and 2. From UNNAMED_024 on, the
	 * values run from 3 to 8 along with the names.
	 */
	public static final int UNNAMED_018                  	= 0;
	public static final int UNNAMED_024                  	= 3;
	public static final int UNNAMED_025                  	= 4;
	public static final int UNNAMED_026                  	= 5;
	public static final int UNNAMED_027                  	= 6;
	public static final int UNNAMED_028                  	= 7;
	public static final int UNNAMED_029                  	= 8;
}

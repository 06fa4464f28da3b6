/*
 * Declares four int constants whose values cover 0 through 3, with each number used once and the
 * first three listed in reverse order.
 */
package jg.constants;

public interface GobControlstick {
	public static final int UNNAMED_001                  	= 2;
	public static final int UNNAMED_002                  	= 1;

	public static final int UNNAMED_003      				= 0;
	public static final int UNNAMED_004      				= 3;
}

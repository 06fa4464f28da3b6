/*
 * Declares four int constants valued 0 to 3. Each _SPLIT_PART2 entry holds its base name's value
 * plus 1.
 */
package jg.constants;

public interface GobBgLayer12 {
	public static final int UNNAMED_002                  	= 0;
	public static final int UNNAMED_002_SPLIT_PART2      	= 1;
	public static final int UNNAMED_003                  	= 2;
	public static final int UNNAMED_003_SPLIT_PART2      	= 3;
}

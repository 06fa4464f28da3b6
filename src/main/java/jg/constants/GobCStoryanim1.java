/*
 * Declares four int constants valued 0 to 3. Java identifiers cannot start with a digit, so the
 * last three names begin with an underscore.
 */
package jg.constants;

public interface GobCStoryanim1 {
	public static final int UNNAMED_001                   	= 0;
	public static final int _1ST                          	= 1;
	public static final int _2ND                          	= 2;
	public static final int _3RD                          	= 3;
}

/*
 * Declares a single int constant, valued 0.
 */
package jg.constants;

public interface GobBgcave4 {
	public static final int UNNAMED_001                  	= 0;
}

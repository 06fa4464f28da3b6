/*
 * Declares four int constants valued 0 to 3 in name order, with each number used once.
 */
package jg.constants;

public interface GobBg3Frame {
	public static final int UNNAMED_001                  	= 0;
	public static final int UNNAMED_002                  	= 1;
	public static final int UNNAMED_003                  	= 2;
	public static final int UNNAMED_004                  	= 3;    
}

/*
 * Declares two int constants, valued 0 and 1.
 */
package jg.constants;

public interface GobCTexts {
	public static final int UNNAMED_001                   	= 0;
	public static final int UNNAMED_002                   	= 1;
}

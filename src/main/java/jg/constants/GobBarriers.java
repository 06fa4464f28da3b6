/*
 * Holds two int constants, valued 0 and 1, whose name numbers don't match the values.
 */
package jg.constants;

public interface GobBarriers {

	int UNNAMED_004 = 0;
	int UNNAMED_005 = 1;
	
}

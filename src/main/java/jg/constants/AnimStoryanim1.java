/*
 * Holds constants for one sequence plus three frame indices 0 to 2.
 */
package jg.constants;

public interface AnimStoryanim1 {

	int DURATION_BLOW = 100;
	
	int FRAME_COUNT_BLOW = 1;
	
	int LOOP_COUNT_BLOW = 1;

	int BLOW = 0;
	/**
	 * FRAME_TEXT1 and BLOW both equal 0.
	 */
	int FRAME_TEXT1 = 0;
	int FRAME_TEXT2 = 1;
	int FRAME_TEXT3 = 2;
	
}

/*
 * Holds duration, frame count, loop count and index constants for one sequence.
 */
package jg.constants;

public interface AnimSwingblade {

	int DURATION_SWINGING_BLADE = 2385;
	
	int FRAME_COUNT_SWINGING_BLADE = 8;

	int LOOP_COUNT_SWINGING_BLADE = 1;
	
	int SWINGING_BLADE = 0;
	
}

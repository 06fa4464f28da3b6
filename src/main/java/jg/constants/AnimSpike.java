/*
 * Holds fixed int constants for four spike variants: a duration, frame count and loop count for
 * each, with all four values the same across variants, plus indices 0 to 3.
 */
package jg.constants;

public interface AnimSpike {

	int DURATION_SPIKE = 100;
	int DURATION_SPIKE2 = 100;
	int DURATION_SPIKE3 = 100;
	int DURATION_SPIKE4 = 100;
	
	int FRAME_COUNT_SPIKE = 1;
	int FRAME_COUNT_SPIKE2 = 1;
	int FRAME_COUNT_SPIKE3 = 1;
	int FRAME_COUNT_SPIKE4 = 1;
	
	int LOOP_COUNT_SPIKE = 1;
	int LOOP_COUNT_SPIKE2 = 1;
	int LOOP_COUNT_SPIKE3 = 1;
	int LOOP_COUNT_SPIKE4 = 1;

	int SPIKE = 0;
	int SPIKE2 = 1;
	int SPIKE3 = 2;
	int SPIKE4 = 3;
	
}

/*
 * Holds duration, frame count, loop count and index constants for four start screen sequences,
 * indexed 0 to 3 with none repeated.
 */
package jg.constants;

public interface AnimStartscreen {

	int DURATION_SLICE = 650;
	int DURATION_START_ANIMATE = 695;
	int DURATION_START_STATIC = 2000;
	int DURATION_TITLE = 100;
	
	int FRAME_COUNT_SLICE = 4;
	int FRAME_COUNT_START_ANIMATE = 8;
	int FRAME_COUNT_START_STATIC = 25;
	int FRAME_COUNT_TITLE = 1;
	
	int LOOP_COUNT_SLICE = 1;
	int LOOP_COUNT_START_ANIMATE = 1;
	/**
	 * START_STATIC is the only entry here with a loop count of -1; the other three use 1.
	 */
	int LOOP_COUNT_START_STATIC = -1;
	int LOOP_COUNT_TITLE = 1;

	int SLICE = 3;
	int START_ANIMATE = 1;
	int START_STATIC = 0;
	int TITLE = 2;
	
	
	
}

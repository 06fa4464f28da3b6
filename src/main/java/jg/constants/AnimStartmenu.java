/*
 * Holds fixed int constants for six start menu entries, each with a duration, frame count and loop
 * count, and all three values are the same across every entry.
 */
package jg.constants;

public interface AnimStartmenu {

	int DURATION_ABOUT = 100;
	int DURATION_HELP = 100;
	int DURATION_LEADERBOARD = 100;
	int DURATION_MOREINFO = 100;
	int DURATION_OPTIONS = 100;
	int DURATION_START = 100;
	
	int FRAME_COUNT_ABOUT = 1;
	int FRAME_COUNT_HELP = 1;
	int FRAME_COUNT_LEADERBOARD = 1;
	int FRAME_COUNT_MOREINFO = 1;
	int FRAME_COUNT_OPTIONS = 1;
	int FRAME_COUNT_START = 1;
	
	int LOOP_COUNT_ABOUT = 1;
	int LOOP_COUNT_HELP = 1;
	int LOOP_COUNT_LEADERBOARD = 1;
	int LOOP_COUNT_MOREINFO = 1;
	int LOOP_COUNT_OPTIONS = 1;
	int LOOP_COUNT_START = 1;

	/**
	 * Indices cover 0 to 5 once each but not in declaration order; START is 0 and ABOUT is 5.
	 */
	int ABOUT = 5;
	int HELP = 2;
	int LEADERBOARD = 3;
	int MOREINFO = 4;
	int OPTIONS = 1;
	int START = 0;
	
}

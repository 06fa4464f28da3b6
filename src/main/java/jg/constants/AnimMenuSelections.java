/*
 * Defines ids 0 to 5 for six menu animations, each with duration, frame count and loop count
 * constants that share its suffix.
 */
package jg.constants;

public interface AnimMenuSelections {

	public static final int START_SLICE = 0;
	public static final int DURATION_START_SLICE = 495; // the anim duration (in milliseconds)
	public static final int FRAME_COUNT_START_SLICE = 9; // the number of frames in the animation
	public static final int LOOP_COUNT_START_SLICE = 1; // set loop count to -1 if you want infinite loop

	/**
	 * Every group here has the same timing as START_SLICE, 495 ms over 9 frames or 55 ms per
	 * frame, and plays once, so changing the pace of the menu means editing all six groups.
	 */
	public static final int OPTIONS_SLICE = 1;
	public static final int DURATION_OPTIONS_SLICE = 495;
	public static final int FRAME_COUNT_OPTIONS_SLICE = 9;
	public static final int LOOP_COUNT_OPTIONS_SLICE = 1;

	public static final int HELP_SLICE = 2;
	public static final int DURATION_HELP_SLICE = 495;
	public static final int FRAME_COUNT_HELP_SLICE = 9;
	public static final int LOOP_COUNT_HELP_SLICE = 1;

	public static final int ABOUT_SLICE = 3;
	public static final int DURATION_ABOUT_SLICE = 495;
	public static final int FRAME_COUNT_ABOUT_SLICE = 9;
	public static final int LOOP_COUNT_ABOUT_SLICE = 1;

	public static final int MOREINFO_SLICE = 4;
	public static final int DURATION_MOREINFO_SLICE = 495;
	public static final int FRAME_COUNT_MOREINFO_SLICE = 9;
	public static final int LOOP_COUNT_MOREINFO_SLICE = 1;
	
	/**
	 * LEADERBOARD drops the _SLICE suffix the other five entries use, but it keeps their timing
	 * and takes the next id, 5.
	 */
	public static final int LEADERBOARD = 5;
	public static final int DURATION_LEADERBOARD = 495;
	public static final int FRAME_COUNT_LEADERBOARD = 9;
	public static final int LOOP_COUNT_LEADERBOARD = 1;
	
	
	
	
}

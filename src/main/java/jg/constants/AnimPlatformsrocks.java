/*
 * Holds six animation ids, 0 to 5, each with a matching duration, frame count and loop count. All
 * loop counts are 1, and every entry except BREAK is a single frame with duration 100.
 */
package jg.constants;

/** Animation constants for Platformsrocks. */
public interface AnimPlatformsrocks {
	/**
	 * BREAK is the only multi-frame entry here: 1200 over 10 frames is 120 per frame.
	 */
	public int BREAK=1;
	/**
	 * CENTER_PLATFORM is 2 here but 0 in AnimPlatformdisappear. A class implementing both
	 * interfaces gets a compile error on an unqualified CENTER_PLATFORM, so it must name the
	 * interface.
	 */
	public int CENTER_PLATFORM=2;
	public int DURATION_BREAK=1200;
	public int DURATION_CENTER_PLATFORM=100;
	public int DURATION_ROCK1=100;
	public int DURATION_SMALL_PLATFORM=100;
	public int DURATION_SMALL_PLATFORM2=100;
	public int DURATION_SMALL_PLATFORM3=100;
	public int FRAME_COUNT_BREAK=10;
	public int FRAME_COUNT_CENTER_PLATFORM=1;
	public int FRAME_COUNT_ROCK1=1;
	public int FRAME_COUNT_SMALL_PLATFORM=1;
	public int FRAME_COUNT_SMALL_PLATFORM2=1;
	public int FRAME_COUNT_SMALL_PLATFORM3=1;
	public int LOOP_COUNT_BREAK=1;
	public int LOOP_COUNT_CENTER_PLATFORM=1;
	public int LOOP_COUNT_ROCK1=1;
	public int LOOP_COUNT_SMALL_PLATFORM=1;
	public int LOOP_COUNT_SMALL_PLATFORM2=1;
	public int LOOP_COUNT_SMALL_PLATFORM3=1;
	public int ROCK1=0;
	public int SMALL_PLATFORM=3;
	public int SMALL_PLATFORM2=4;
	public int SMALL_PLATFORM3=5;
}

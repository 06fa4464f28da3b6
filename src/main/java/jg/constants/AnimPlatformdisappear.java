/*
 * Defines one animation, CENTER_PLATFORM (id 0), as a single frame with duration 100 and loop
 * count 1.
 */
package jg.constants;

/** Animation constants for Platformdisappear. */
public interface AnimPlatformdisappear {
	public int CENTER_PLATFORM=0;
	public int DURATION_CENTER_PLATFORM=100;
	public int FRAME_COUNT_CENTER_PLATFORM=1;
	public int LOOP_COUNT_CENTER_PLATFORM=1;
}

/*
 * Defines one single-frame animation, FLOATA (id 0), plus FRAME_ISLAND_PLATFORM, which also equals
 * 0 but has no duration, frame count or loop count of its own.
 */
package jg.constants;

/** Animation constants for Platformacid. */
public interface AnimPlatformacid {
	public int DURATION_FLOATA=100;
	public int FLOATA=0;
	public int FRAME_COUNT_FLOATA=1;
	public int FRAME_ISLAND_PLATFORM=0;
	public int LOOP_COUNT_FLOATA=1;
}

/*
 * Defines one single-frame animation, CLOUD (id 0), plus FRAME_FRAME_UNNAMED_001, which also
 * equals 0 and has no timing constants of its own.
 */
package jg.constants;

/** Animation constants for Platforms. */
public interface AnimPlatforms {
	public int CLOUD=0;
	public int DURATION_CLOUD=100;
	public int FRAME_COUNT_CLOUD=1;
	public int FRAME_FRAME_UNNAMED_001=0;
	public int LOOP_COUNT_CLOUD=1;
}

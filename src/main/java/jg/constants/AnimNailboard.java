/*
 * Defines one animation, NAIL_BOARDS (id 0), as 12 frames over a duration of 1600 with loop count
 * -1.
 */
package jg.constants;

/** Animation constants for Nailboard. */
public interface AnimNailboard {
	public int DURATION_NAIL_BOARDS=1600;
	public int FRAME_COUNT_NAIL_BOARDS=12;
	public int LOOP_COUNT_NAIL_BOARDS=-1;
	public int NAIL_BOARDS=0;
}

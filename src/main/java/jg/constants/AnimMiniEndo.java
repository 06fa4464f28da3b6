/*
 * Sets out ids 0 to 6 and their timing for a small set of animations, in the same pattern of id,
 * duration, frame count and loop count.
 */
package jg.constants;

public interface AnimMiniEndo {

	/**
	 * ENDO_IDLE and ENDO_TALKING share a looping cycle of 650 / 5 = 130 ms per frame, and every
	 * later entry plays once.
	 */
	public static final int ENDO_IDLE = 0;
	public static final int DURATION_ENDO_IDLE = 650; // the anim duration (in milliseconds)
	public static final int FRAME_COUNT_ENDO_IDLE = 5;
	public static final int LOOP_COUNT_ENDO_IDLE = -1;
	public static final int ENDO_TALKING = 1;
	public static final int DURATION_ENDO_TALKING = 650;
	public static final int FRAME_COUNT_ENDO_TALKING = 5;
	public static final int LOOP_COUNT_ENDO_TALKING = -1;
	/**
	 * ENDO_APPEAR and ENDO_DISAPPEAR have matching timing: 6 frames over 720 ms, 120 ms each.
	 */
	public static final int ENDO_APPEAR = 2;
	public static final int DURATION_ENDO_APPEAR = 720;
	public static final int FRAME_COUNT_ENDO_APPEAR = 6;
	public static final int LOOP_COUNT_ENDO_APPEAR = 1;
	public static final int ENDO_DISAPPEAR = 3;
	public static final int DURATION_ENDO_DISAPPEAR = 720;
	public static final int FRAME_COUNT_ENDO_DISAPPEAR = 6;
	public static final int LOOP_COUNT_ENDO_DISAPPEAR = 1;
	public static final int REVIVE = 4;
	public static final int DURATION_REVIVE = 550;
	public static final int FRAME_COUNT_REVIVE = 4;
	public static final int LOOP_COUNT_REVIVE = 1;
	/**
	 * FLAME_START runs at 720 / 9 = 80 ms per frame, and FLAME_END at about 82 ms (980 / 12).
	 */
	public static final int FLAME_START = 5;
	public static final int DURATION_FLAME_START = 720;
	public static final int FRAME_COUNT_FLAME_START = 9;
	public static final int LOOP_COUNT_FLAME_START = 1;
	public static final int FLAME_END = 6;
	public static final int DURATION_FLAME_END = 980;
	public static final int FRAME_COUNT_FLAME_END = 12;
	public static final int LOOP_COUNT_FLAME_END = 1;

	
	
}

/*
 * Holds duration, frame count, loop count and index constants for five sequences indexed 0 to 4,
 * with HIT set apart at 4.
 */
package jg.constants;

public interface AnimZombiewalker3 {

	int DURATION_AXLESS_WALK = 875;
	int DURATION_AX_WALK = 875;
	int DURATION_FLYING_AX = 100;
	int DURATION_HIT = 775;
	int DURATION_THROW = 660;

	
	int FRAME_COUNT_AXLESS_WALK = 7;
	int FRAME_COUNT_AX_WALK = 7;
	int FRAME_COUNT_FLYING_AX = 1;
	int FRAME_COUNT_HIT = 12;
	int FRAME_COUNT_THROW = 6;

	
	/**
	 * Both walk variants use loop count -1 and share a duration of 875 over seven frames each.
	 */
	int LOOP_COUNT_AXLESS_WALK = -1;
	int LOOP_COUNT_AX_WALK = -1;
	int LOOP_COUNT_FLYING_AX = 1;
	int LOOP_COUNT_HIT = 1;
	int LOOP_COUNT_THROW = 1;

	int AX_WALK = 0;
	int THROW = 1;
	int AXLESS_WALK = 2;
	int FLYING_AX = 3;
	
	int HIT = 4;
	
}

/*
 * Holds duration, frame count, loop count and index constants for seven sequences, indexed 0 to 6
 * once each but out of declaration order.
 */
package jg.constants;

public interface AnimWallthrow {

	int DURATION_BRAIN_CENTER = 200;
	int DURATION_BRAIN_HIT_C = 265;
	int DURATION_LEG_SLASH = 2020;
	int DURATION_LEG_SWAY = 200;
	int DURATION_L_THROW = 825;
	int DURATION_L_THROW_NOLEG = 625;
	int DURATION_NAILED_ZOMBIE_DEATH = 1450;

	int FRAME_COUNT_BRAIN_CENTER = 2;
	int FRAME_COUNT_BRAIN_HIT_C = 4;
	int FRAME_COUNT_LEG_SLASH = 23;
	int FRAME_COUNT_LEG_SWAY = 4;
	int FRAME_COUNT_L_THROW = 9;
	int FRAME_COUNT_L_THROW_NOLEG = 7;
	int FRAME_COUNT_NAILED_ZOMBIE_DEATH = 23;

	/**
	 * Loop counts vary here: BRAIN_CENTER uses -1, LEG_SWAY uses 25, and the other five entries
	 * use 1.
	 */
	int LOOP_COUNT_BRAIN_CENTER = -1;
	int LOOP_COUNT_BRAIN_HIT_C = 1;
	int LOOP_COUNT_LEG_SLASH = 1;
	int LOOP_COUNT_LEG_SWAY = 25;
	int LOOP_COUNT_L_THROW = 1;
	int LOOP_COUNT_L_THROW_NOLEG = 1;
	int LOOP_COUNT_NAILED_ZOMBIE_DEATH = 1;

	/**
	 * L_THROW is index 0 and NAILED_ZOMBIE_DEATH is 6; the values don't follow the alphabetical
	 * order of the names.
	 */
	int BRAIN_CENTER = 1;
	int BRAIN_HIT_C = 2;
	int LEG_SLASH = 4;
	int LEG_SWAY = 3;
	int L_THROW = 0;
	int L_THROW_NOLEG = 5;
	int NAILED_ZOMBIE_DEATH = 6;
	
}

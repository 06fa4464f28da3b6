/*
 * Holds constants for WALK at index 0 and HIT at 1, with shorter durations than AnimZombiewalker.
 */
package jg.constants;

public interface AnimZombiewalker2 {

	int DURATION_HIT = 685;
	int DURATION_WALK = 850;
	
	int FRAME_COUNT_HIT = 9;
	int FRAME_COUNT_WALK = 7;
	
	int LOOP_COUNT_HIT = 1;
	int LOOP_COUNT_WALK = -1;

	int HIT = 1;
	int WALK = 0;
	
}

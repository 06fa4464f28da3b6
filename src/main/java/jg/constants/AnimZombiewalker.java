/*
 * Holds constants for two sequences: WALK at index 0 with loop count -1, and HIT at 1.
 */
package jg.constants;

public interface AnimZombiewalker {

	int DURATION_HIT = 770;
	int DURATION_WALK = 975;
	
	int FRAME_COUNT_HIT = 11;
	int FRAME_COUNT_WALK = 7;
	
	int LOOP_COUNT_HIT = 1;
	int LOOP_COUNT_WALK = -1;

	int HIT = 1;
	int WALK = 0;
	
}

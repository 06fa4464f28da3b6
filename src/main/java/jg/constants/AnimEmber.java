/*
 * A single animation, EMBER, with 9 frames, loop count 1 and duration 750.
 */
package jg.constants;

public interface AnimEmber {

	public static final int
	
		EMBER							= 0,
		
		FRAME_COUNT_EMBER				= 9,
		LOOP_COUNT_EMBER				= 1,
		DURATION_EMBER					= 750;
	
}

package jg.constants;

public interface AnimCTexts {

	/**
	 * GO is index 0 and READY is 1. Both are single frames of 100.
	 */
	public static final int
	
		GO								= 0,
		READY							= 1,
	
		/**	Total frame count for GO.**/
		FRAME_COUNT_GO					= 1,
		/**	Animation loop count for GO.**/
		LOOP_COUNT_GO					= 1,
		/**Animation duration for GO.**/
		DURATION_GO						= 100,
		
		/**	Total frame count for READY.**/
		FRAME_COUNT_READY				= 1,
		/**	Animation loop count for READY.**/
		LOOP_COUNT_READY				= 1,
		/**Animation duration for READY.**/
		DURATION_READY					= 100;
}

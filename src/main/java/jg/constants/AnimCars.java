package jg.constants;

public interface AnimCars {

	/**
	 * Both drive cycles have 2 frames over 200, which is 100 per frame, with loop count -1.
	 */
	public static final int	
		PICKUP_DRIVE					= 0,
		COUPE_DRIVE						= 1,

		/**	Total frame count for PICKUP_DRIVE.**/
		FRAME_COUNT_PICKUP_DRIVE		= 2,
		/**	Animation loop count for PICKUP_DRIVE.**/
		LOOP_COUNT_PICKUP_DRIVE			= -1,
		/**Animation duration for PICKUP_DRIVE.**/
		DURATION_PICKUP_DRIVE			= 200,
		
		/**	Total frame count for COUPE_DRIVE.**/
		FRAME_COUNT_COUPE_DRIVE			= 2,
		/**	Animation loop count for COUPE_DRIVE.**/
		LOOP_COUNT_COUPE_DRIVE			= -1,
		/**Animation duration for COUPE_DRIVE.**/
		DURATION_COUPE_DRIVE			= 200;
	
}

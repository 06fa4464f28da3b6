package jg.constants;

public interface AnimConcession {

	/**
	 * RED_EYES is declared before DOOR_OPEN but holds 2, while DOOR_OPEN holds 1. Indices follow
	 * the values, not the declaration order.
	 */
	public static final int	
		CONCESSION						= 0,
		RED_EYES						= 2,
		DOOR_OPEN						= 1,

		/**	Total frame count for CONCESSION.**/
		FRAME_COUNT_CONCESSION		= 10,
		/**	Animation loop count for CONCESSION.**/
		LOOP_COUNT_CONCESSION			= -1,
		/**Animation duration for CONCESSION.**/
		DURATION_CONCESSION				= 1090,
		
		/**	Total frame count for RED_EYES.**/
		FRAME_COUNT_RED_EYES			= 1,
		/**	Animation loop count for RED_EYES.**/
		LOOP_COUNT_RED_EYES				= 1,
		/**Animation duration for RED_EYES.**/
		DURATION_RED_EYES				= 100,
		
		/**	Total frame count for DOOR_OPEN.**/
		FRAME_COUNT_DOOR_OPEN			= 9,
		/**	Animation loop count for DOOR_OPEN.**/
		LOOP_COUNT_DOOR_OPEN			= 1,
		/**Animation duration for DOOR_OPEN.**/
		DURATION_DOOR_OPEN				= 1250;
	
}

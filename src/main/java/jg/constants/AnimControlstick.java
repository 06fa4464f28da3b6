package jg.constants;

/**
 * Two direction sets live side by side. STICK_ entries last 50 and the plain ones last 100; all
 * are single frames with loop count 1. There are no plain UP, UP_LEFT or UP_RIGHT entries.
 */
public interface AnimControlstick {
	
	/**
	 * FRAME_S and STICK_LEFT share value 0, and FRAME_S has no count or duration of its own.
	 * STICK_ entries hold 0 to 8 and the plain directions hold 9 to 14, so the sets never overlap.
	 * Within the plain set, LEFT 10, DOWN_LEFT 11 and RIGHT 12 do not follow the STICK_ ordering.
	 * A direction's plain and STICK_ indices therefore differ by no fixed offset.
	 */
	public static final int
		FRAME_S					= 0,
		STICK_LEFT				= 0,
		STICK_RIGHT				= 1,
		STICK_UP				= 2,
		STICK_DOWN				= 3,
		STICK_DOWN_LEFT			= 4,
		STICK_DOWN_RIGHT		= 5,
		STICK_UP_LEFT			= 6,
		STICK_UP_RIGHT			= 7,
		STICK_CENTER			= 8,
		CENTER					= 9, 
		LEFT					= 10,
		DOWN_LEFT				= 11,
		RIGHT					= 12,
		DOWN					= 13,
		DOWN_RIGHT				= 14,
	
		/**	Total frame count for CENTER.**/
		FRAME_COUNT_CENTER				= 1,
		/**	Animation loop count for CENTER.**/
		LOOP_COUNT_CENTER				= 1,
		/**Animation duration for CENTER.**/
		DURATION_CENTER					= 100,
		
		/**	Total frame count for DOWN.**/
		FRAME_COUNT_DOWN				= 1,
		/**	Animation loop count for DOWN.**/
		LOOP_COUNT_DOWN					= 1,
		/**Animation duration for DOWN.**/
		DURATION_DOWN					= 100,
		
		/**	Total frame count for DOWN_LEFT.**/
		FRAME_COUNT_DOWN_LEFT			= 1,
		/**	Animation loop count for DOWN_LEFT.**/
		LOOP_COUNT_DOWN_LEFT			= 1,
		/**Animation duration for DOWN_LEFT.**/
		DURATION_DOWN_LEFT				= 100,
		
		/**	Total frame count for DOWN_RIGHT.**/
		FRAME_COUNT_DOWN_RIGHT			= 1,
		/**	Animation loop count for DOWN_RIGHT.**/
		LOOP_COUNT_DOWN_RIGHT			= 1,
		/**Animation duration for DOWN_RIGHT.**/
		DURATION_DOWN_RIGHT				= 100,
		
		/**	Total frame count for LEFT.**/
		FRAME_COUNT_LEFT				= 1,
		/**	Animation loop count for LEFT.**/
		LOOP_COUNT_LEFT					= 1,
		/**Animation duration for LEFT.**/
		DURATION_LEFT					= 100,
		
		/**	Total frame count for RIGHT.**/
		FRAME_COUNT_RIGHT				= 1,
		/**	Animation loop count for RIGHT.**/
		LOOP_COUNT_RIGHT				= 1,
		/**Animation duration for RIGHT.**/
		DURATION_RIGHT					= 100,
		
		/**	Total frame count for STICK_CENTER.**/
		FRAME_COUNT_STICK_CENTER		= 1,
		/**	Animation loop count for STICK_CENTER.**/
		LOOP_COUNT_STICK_CENTER			= 1,
		/**Animation duration for STICK_CENTER.**/
		DURATION_STICK_CENTER			= 100,
		
		/**	Total frame count for STICK_DOWN.**/
		FRAME_COUNT_STICK_DOWN			= 1,
		/**	Animation loop count for STICK_DOWN.**/
		LOOP_COUNT_STICK_DOWN			= 1,
		/**Animation duration for STICK_DOWN.**/
		DURATION_STICK_DOWN				= 50,
		
		/**	Total frame count for STICK_DOWN_LEFT.**/
		FRAME_COUNT_STICK_DOWN_LEFT			= 1,
		/**	Animation loop count for STICK_DOWN_LEFT.**/
		LOOP_COUNT_STICK_DOWN_LEFT			= 1,
		/**Animation duration for STICK_DOWN_LEFT.**/
		DURATION_STICK_DOWN_LEFT			= 50,
		
		/**	Total frame count for STICK_DOWN_RIGHT.**/
		FRAME_COUNT_STICK_DOWN_RIGHT		= 1,
		/**	Animation loop count for STICK_DOWN_RIGHT.**/
		LOOP_COUNT_STICK_DOWN_RIGHT			= 1,
		/**Animation duration for STICK_DOWN_RIGHT.**/
		DURATION_STICK_DOWN_RIGHT			= 50,
		
		/**	Total frame count for STICK_LEFT.**/
		FRAME_COUNT_STICK_LEFT			= 1,
		/**	Animation loop count for STICK_LEFT.**/
		LOOP_COUNT_STICK_LEFT			= 1,
		/**Animation duration for STICK_LEFT.**/
		DURATION_STICK_LEFT				= 50,
		
		/**	Total frame count for STICK_RIGHT.**/
		FRAME_COUNT_STICK_RIGHT			= 1,
		/**	Animation loop count for STICK_RIGHT.**/
		LOOP_COUNT_STICK_RIGHT			= 1,
		/**Animation duration for STICK_RIGHT.**/
		DURATION_STICK_RIGHT			= 50,
		
		/**	Total frame count for STICK_UP.**/
		FRAME_COUNT_STICK_UP			= 1,
		/**	Animation loop count for STICK_UP.**/
		LOOP_COUNT_STICK_UP				= 1,
		/**Animation duration for STICK_UP.**/
		DURATION_STICK_UP				= 50,
	
		/**	Total frame count for STICK_UP_LEFT.**/
		FRAME_COUNT_STICK_UP_LEFT			= 1,
		/**	Animation loop count for STICK_UP_LEFT.**/
		LOOP_COUNT_STICK_UP_LEFT			= 1,
		/**Animation duration for STICK_UP_LEFT.**/
		DURATION_STICK_UP_LEFT				= 50,
		
		/**	Total frame count for STICK_UP_RIGHT.**/
		FRAME_COUNT_STICK_UP_RIGHT			= 1,
		/**	Animation loop count for STICK_UP_RIGHT.**/
		LOOP_COUNT_STICK_UP_RIGHT			= 1,
		/**Animation duration for STICK_UP_RIGHT.**/
		DURATION_STICK_UP_RIGHT				= 50; 
	
}

package jg.constants;

public interface AnimCStartmenu {
	
	/**
	 * The order differs from AnimCMenuSelections. Here LEADERBOARD is 3 and ABOUT is 5; there
	 * ABOUT is 3 and LEADERBOARD is 5. An index from one interface must not be used with the
	 * other. All six are single frames of 100.
	 */
	public static final int
	
		START							= 0,
		OPTIONS							= 1,
		HELP							= 2,
		LEADERBOARD						= 3,
		MOREINFO						= 4, 
		ABOUT							= 5,
	
		/**	Total frame count for START.**/
		FRAME_COUNT_START				= 1,
		/**	Animation loop count for START.**/
		LOOP_COUNT_START				= 1,
		/**Animation duration for START.**/
		DURATION_START					= 100,
		
		/**	Total frame count for OPTIONS.**/
		FRAME_COUNT_OPTIONS				= 1,
		/**	Animation loop count for OPTIONS.**/
		LOOP_COUNT_OPTIONS				= 1,
		/**Animation duration for OPTIONS.**/
		DURATION_OPTIONS				= 100,
		
		/**	Total frame count for HELP.**/
		FRAME_COUNT_HELP				= 1,
		/**	Animation loop count for HELP.**/
		LOOP_COUNT_HELP					= 1,
		/**Animation duration for HELP.**/
		DURATION_HELP					= 100,
		
		/**	Total frame count for LEADERBOARD.**/
		FRAME_COUNT_LEADERBOARD			= 1,
		/**	Animation loop count for LEADERBOARD.**/
		LOOP_COUNT_LEADERBOARD			= 1,
		/**Animation duration for LEADERBOARD.**/
		DURATION_LEADERBOARD			= 100,
		
		/**	Total frame count for MOREINFO.**/
		FRAME_COUNT_MOREINFO			= 1,
		/**	Animation loop count for MOREINFO.**/
		LOOP_COUNT_MOREINFO				= 1,
		/**Animation duration for MOREINFO.**/
		DURATION_MOREINFO				= 100,
		
		/**	Total frame count for ABOUT.**/
		FRAME_COUNT_ABOUT				= 1,
		/**	Animation loop count for ABOUT.**/
		LOOP_COUNT_ABOUT				= 1,
		/**Animation duration for ABOUT.**/
		DURATION_ABOUT					= 100;
	
}

package jg.constants;

/**
 * Indices 0 to 5 follow declaration order. AnimCStartmenu uses the same item names in a different
 * order: LEADERBOARD is 5 here and 3 there. A class implementing both gets an ambiguous
 * LEADERBOARD. Every slice has 9 frames over 495, which is 55 per frame.
 */
public interface AnimCMenuSelections {

	/* Animation Order */
	
	public static final int
	
		START_SLICE						= 0,
		OPTIONS_SLICE					= 1,
		HELP_SLICE						= 2,
		ABOUT_SLICE						= 3,
		MOREINFO_SLICE					= 4, 
		LEADERBOARD						= 5,
	
		/**	Total frame count for START_SLICE.**/
		FRAME_COUNT_START_SLICE			= 9,
		/**	Animation loop count for START_SLICE.**/
		LOOP_COUNT_START_SLICE			= 1,
		/**Animation duration for START_SLICE.**/
		DURATION_START_SLICE			= 495,
		
		/**	Total frame count for OPTIONS_SLICE.**/
		FRAME_COUNT_OPTIONS_SLICE		= 9,
		/**	Animation loop count for OPTIONS_SLICE.**/
		LOOP_COUNT_OPTIONS_SLICE		= 1,
		/**Animation duration for OPTIONS_SLICE.**/
		DURATION_OPTIONS_SLICE			= 495,
		
		/**	Total frame count for HELP_SLICE.**/
		FRAME_COUNT_HELP_SLICE			= 9,
		/**	Animation loop count for HELP_SLICE.**/
		LOOP_COUNT_HELP_SLICE			= 1,
		/**Animation duration for HELP_SLICE.**/
		DURATION_HELP_SLICE				= 495,
		
		/**	Total frame count for ABOUT_SLICE.**/
		FRAME_COUNT_ABOUT_SLICE			= 9,
		/**	Animation loop count for ABOUT_SLICE.**/
		LOOP_COUNT_ABOUT_SLICE			= 1,
		/**Animation duration for ABOUT_SLICE.**/
		DURATION_ABOUT_SLICE			= 495,
		
		/**	Total frame count for MOREINFO_SLICE.**/
		FRAME_COUNT_MOREINFO_SLICE		= 9,
		/**	Animation loop count for MOREINFO_SLICE.**/
		LOOP_COUNT_MOREINFO_SLICE		= 1,
		/**Animation duration for MOREINFO_SLICE.**/
		DURATION_MOREINFO_SLICE			= 495,
		
		/**	Total frame count for LEADERBOARD.**/
		FRAME_COUNT_LEADERBOARD			= 9,
		/**	Animation loop count for LEADERBOARD.**/
		LOOP_COUNT_LEADERBOARD			= 1,
		/**Animation duration for LEADERBOARD.**/
		DURATION_LEADERBOARD			= 495;
	
}

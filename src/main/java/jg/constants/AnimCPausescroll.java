package jg.constants;

public interface AnimCPausescroll {

	/**
	 * Both have 8 frames. Opening takes 500 (62.5 per frame) and closing takes 350 (43.75 per
	 * frame).
	 */
	public static final int	
		MENU_SCROLL							= 0,
		MENU_SCROLL_CLOSE					= 1,

		/**	Total frame count for MENU_SCROLL.**/
		FRAME_COUNT_MENU_SCROLL				= 8,
		/**	Animation loop count for MENU_SCROLL.**/
		LOOP_COUNT_MENU_SCROLL				= 1,
		/**Animation duration for MENU_SCROLL.**/
		DURATION_MENU_SCROLL				= 500,
	
		/**	Total frame count for MENU_SCROLL_CLOSE.**/
		FRAME_COUNT_MENU_SCROLL_CLOSE		= 8,
		/**	Animation loop count for MENU_SCROLL_CLOSE.**/
		LOOP_COUNT_MENU_SCROLL_CLOSE		= 1,
		/**Animation duration for MENU_SCROLL_CLOSE.**/
		DURATION_MENU_SCROLL_CLOSE			= 350;
	
}

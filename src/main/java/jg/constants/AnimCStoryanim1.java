package jg.constants;

public interface AnimCStoryanim1 {

	/**
	 * FRAME_TEXT values 0 to 2 overlap UNNAMED's value 0 numerically.
	 */
	public static final int	
		UNNAMED						= 0,
		
		/**	Total frame count for UNNAMED.**/
		FRAME_COUNT_UNNAMED			= 1,
		/**	Animation loop count for UNNAMED.**/
		LOOP_COUNT_UNNAMED			= 1,
		/**Animation duration for UNNAMED.**/
		DURATION_UNNAMED			= 100,
		/**Frames of text.**/
		FRAME_TEXT1					= 0,
		FRAME_TEXT2					= 1,
		FRAME_TEXT3					= 2;
	
}

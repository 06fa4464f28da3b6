package jg.constants;

public interface AnimBgcave2 {

	/**
	 * Duration 300 over 3 frames gives 100 per frame.
	 */
	public static final int	
		BG_TORCH_LIGHT					= 0,
	
		/**	Total frame count for BG_TORCH_LIGHT.**/
		FRAME_COUNT_BG_TORCH_LIGHT		= 3,
		/**	Animation loop count for BG_TORCH_LIGHT.**/
		LOOP_COUNT_BG_TORCH_LIGHT		= -1,
		/**Animation duration for BG_TORCH_LIGHT.**/
		DURATION_BG_TORCH_LIGHT			= 300;
	
}

package jg.constants;

/**
 * Web variants come in plain and _GHOST pairs at adjacent indices, and COLUMNS_NOWEB at 6 pairs
 * with COLUMNS_GHOST at 7.
 */
public interface AnimColumns {
	
	/**
	 * Indices 0 to 10 follow declaration order. Only the three _GHOST entries have more than one
	 * frame and loop count -1. They share 11 frames but differ in duration: WEB1 19200 (about 1745
	 * per frame), WEB2 16200 (about 1473) and plain 11200 (about 1018). All other entries are
	 * single frames of 100.
	 */
	public static final int	
		BEGIN_COLUMNS					= 0,
		END_COLUMNS						= 1, 
		COLUMNS_WEB1					= 2,
		COLUMNS_WEB1_GHOST				= 3,
		COLUMNS_WEB2					= 4,
		COLUMNS_WEB2_GHOST				= 5,
		COLUMNS_NOWEB					= 6,
		COLUMNS_GHOST					= 7,
		STATUEEND						= 8,
		LEV4WALL1						= 9,
		LEV4WALL2						= 10,
	
		/**	Total frame count for BEGIN_COLUMNS.**/
		FRAME_COUNT_BEGIN_COLUMNS		= 1,
		/**	Animation loop count for BEGIN_COLUMNS.**/
		LOOP_COUNT_BEGIN_COLUMNS		= 1,
		/**Animation duration for BEGIN_COLUMNS.**/
		DURATION_BEGIN_COLUMNS			= 100,
		
		/**	Total frame count for END_COLUMNS.**/
		FRAME_COUNT_END_COLUMNS			= 1,
		/**	Animation loop count for END_COLUMNS.**/
		LOOP_COUNT_END_COLUMNS			= 1,
		/**Animation duration for END_COLUMNS.**/
		DURATION_END_COLUMNS			= 100,
		
		/**	Total frame count for COLUMNS_WEB1.**/
		FRAME_COUNT_COLUMNS_WEB1		= 1,
		/**	Animation loop count for COLUMNS_WEB1.**/
		LOOP_COUNT_COLUMNS_WEB1			= 1,
		/**Animation duration for COLUMNS_WEB1.**/
		DURATION_COLUMNS_WEB1			= 100,
		
		/**	Total frame count for COLUMNS_WEB1_GHOST.**/
		FRAME_COUNT_COLUMNS_WEB1_GHOST		= 11,
		/**	Animation loop count for COLUMNS_WEB1_GHOST.**/
		LOOP_COUNT_COLUMNS_WEB1_GHOST		= -1,
		/**Animation duration for COLUMNS_WEB1_GHOST.**/
		DURATION_COLUMNS_WEB1_GHOST			= 19200,
		
		/**	Total frame count for COLUMNS_WEB2.**/
		FRAME_COUNT_COLUMNS_WEB2		= 1,
		/**	Animation loop count for COLUMNS_WEB2.**/
		LOOP_COUNT_COLUMNS_WEB2			= 1,
		/**Animation duration for COLUMNS_WEB2.**/
		DURATION_COLUMNS_WEB2			= 100,
		
		/**	Total frame count for COLUMNS_WEB2_GHOST.**/
		FRAME_COUNT_COLUMNS_WEB2_GHOST		= 11,
		/**	Animation loop count for COLUMNS_WEB2_GHOST.**/
		LOOP_COUNT_COLUMNS_WEB2_GHOST		= -1,
		/**Animation duration for COLUMNS_WEB2_GHOST.**/
		DURATION_COLUMNS_WEB2_GHOST			= 16200,
		
		/**	Total frame count for COLUMNS_NOWEB.**/
		FRAME_COUNT_COLUMNS_NOWEB		= 1,
		/**	Animation loop count for COLUMNS_NOWEB.**/
		LOOP_COUNT_COLUMNS_NOWEB		= 1,
		/**Animation duration for COLUMNS_NOWEB.**/
		DURATION_COLUMNS_NOWEB			= 100,
		
		/**	Total frame count for COLUMNS_GHOST.**/
		FRAME_COUNT_COLUMNS_GHOST		= 11,
		/**	Animation loop count for COLUMNS_GHOST.**/
		LOOP_COUNT_COLUMNS_GHOST		= -1,
		/**Animation duration for COLUMNS_GHOST.**/
		DURATION_COLUMNS_GHOST			= 11200,
		
		/**	Total frame count for STATUEEND.**/
		FRAME_COUNT_STATUEEND			= 1,
		/**	Animation loop count for STATUEEND.**/
		LOOP_COUNT_STATUEEND			= 1,
		/**Animation duration for STATUEEND.**/
		DURATION_STATUEEND				= 100,
		
		/**	Total frame count for LEV4WALL1.**/
		FRAME_COUNT_LEV4WALL1			= 1,
		/**	Animation loop count for LEV4WALL1.**/
		LOOP_COUNT_LEV4WALL1			= 1,
		/**Animation duration for LEV4WALL1.**/
		DURATION_LEV4WALL1				= 100,
		
		/**	Total frame count for LEV4WALL2.**/
		FRAME_COUNT_LEV4WALL2			= 1,
		/**	Animation loop count for LEV4WALL2.**/
		LOOP_COUNT_LEV4WALL2			= 1,
		/**Animation duration for LEV4WALL2.**/
		DURATION_LEV4WALL2				= 100;
	
}

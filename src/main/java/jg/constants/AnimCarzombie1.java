package jg.constants;

public interface AnimCarzombie1 {
	
	
	/**
	 * The crawl has 28 frames over 5900, about 211 per frame. RETRIET has 9 over 550, about 61 per
	 * frame.
	 */
	public static final int	
		CRAWLING_ZOMBIE						= 0,
		RETRIET								= 1,

		/**	Total frame count for CRAWLING_ZOMBIE.**/
		FRAME_COUNT_CRAWLING_ZOMBIE			= 28,
		/**	Animation loop count for CRAWLING_ZOMBIE.**/
		LOOP_COUNT_CRAWLING_ZOMBIE			= 1,
		/**Animation duration for CRAWLING_ZOMBIE.**/
		DURATION_CRAWLING_ZOMBIE			= 5900,
		
		/**	Total frame count for RETRIET.**/
		FRAME_COUNT_RETRIET					= 9,
		/**	Animation loop count for RETRIET.**/
		LOOP_COUNT_RETRIET					= 1,
		/**Animation duration for RETRIET.**/
		DURATION_RETRIET					= 550;
}

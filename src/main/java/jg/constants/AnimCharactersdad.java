/*
 * Integer ids 0 to 5 name six animations, each followed by its frame count, loop count and
 * duration, all in that order.
 */
package jg.constants;

public interface AnimCharactersdad {

	/**
	 * DAD_DYING_IDLE is the only entry whose loop count is neither -1 nor 1; it uses 7.
	 */
	public static final int
		DAD_TALK							= 0,
		DAD_IDLE							= 1,
		DAD_DYING							= 2,
		DAD_DYING_IDLE						= 3,
		
		SUPERDAD							= 4,
		SUPERDAD_IDLE						= 5,
		
		
		FRAME_COUNT_DAD_TALK				= 26,
		LOOP_COUNT_DAD_TALK					= -1,
		DURATION_DAD_TALK					= 3400,
		
		FRAME_COUNT_DAD_IDLE				= 2,
		LOOP_COUNT_DAD_IDLE					= -1,
		DURATION_DAD_IDLE					= 2100,
		
		FRAME_COUNT_DAD_DYING				= 6,
		LOOP_COUNT_DAD_DYING				= -1,
		DURATION_DAD_DYING					= 525,
		
		FRAME_COUNT_DAD_DYING_IDLE			= 1,
		LOOP_COUNT_DAD_DYING_IDLE			= 7,
		DURATION_DAD_DYING_IDLE				= 100,
		
		
		FRAME_COUNT_SUPERDAD				= 4,
		LOOP_COUNT_SUPERDAD					= -1,
		DURATION_SUPERDAD					= 500,
		
		FRAME_COUNT_SUPERDAD_IDLE			= 1,
		LOOP_COUNT_SUPERDAD_IDLE			= 1,
		DURATION_SUPERDAD_IDLE				= 150;

}

/*
 * Integer ids 0 to 7 name eight animations, each paired with a frame count, loop count and
 * duration constant.
 */
package jg.constants;

public interface AnimCharactersend {

	/**
	 * Every entry here uses loop count -1, and durations run from 200 for ENDO_ANGRY_STILL up to
	 * 7500 for EVIL_MARK_STILL. Ids follow declaration order, so a new animation would take id 8
	 * plus its own three values.
	 */
	public static final int 
		AMBER_TALK							= 0,
		AMBER_SMILE							= 1,
		EVIL_MARK							= 2,
		EVIL_MARK_STILL						= 3,
		AMBER_DYING							= 4,
		AMBER_DYING_STILL					= 5,
		ENDO_ANGRY							= 6,
		ENDO_ANGRY_STILL					= 7,
		
		
		FRAME_COUNT_AMBER_TALK				= 7,
		LOOP_COUNT_AMBER_TALK				= -1,
		DURATION_AMBER_TALK					= 900,
		
		FRAME_COUNT_AMBER_SMILE				= 6,
		LOOP_COUNT_AMBER_SMILE				= -1,
		DURATION_AMBER_SMILE				= 4150,
		
		FRAME_COUNT_EVIL_MARK				= 5,
		LOOP_COUNT_EVIL_MARK				= -1,
		DURATION_EVIL_MARK					= 625,
		
		FRAME_COUNT_EVIL_MARK_STILL			= 4,
		LOOP_COUNT_EVIL_MARK_STILL			= -1,
		DURATION_EVIL_MARK_STILL			= 7500,
		
		FRAME_COUNT_AMBER_DYING				= 5,
		LOOP_COUNT_AMBER_DYING				= -1,
		DURATION_AMBER_DYING				= 1000,
		
		FRAME_COUNT_AMBER_DYING_STILL		= 4,
		LOOP_COUNT_AMBER_DYING_STILL		= -1,
		DURATION_AMBER_DYING_STILL			= 400,
		
		FRAME_COUNT_ENDO_ANGRY				= 5,
		LOOP_COUNT_ENDO_ANGRY				= -1,
		DURATION_ENDO_ANGRY					= 850,
		
		FRAME_COUNT_ENDO_ANGRY_STILL		= 2,
		LOOP_COUNT_ENDO_ANGRY_STILL			= -1,
		DURATION_ENDO_ANGRY_STILL			= 200;
	
		
	
}

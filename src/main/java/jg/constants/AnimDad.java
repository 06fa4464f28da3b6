package jg.constants;

/**
 * DAD_IDLE here is 0, while AnimCharactersdad.DAD_IDLE is 1. A class implementing both interfaces
 * gets an ambiguous reference to DAD_IDLE.
 */
public interface AnimDad {

	/**
	 * Index values 0 to 17 each appear exactly once but are declared out of order. The
	 * SUPER_NINJA_ group and FLAMING_SHURIKENS fill 3 to 8, 10 and 11 between the dad entries at 0
	 * to 2, 9 and 12 to 17. Per-frame figures: SUPER_JUMP2 is 20 frames over 1083, about 54 each.
	 * SUPER_NINJA_DEATH is 15 over 3125, about 208. SMOKE_BOMB is 15 over 1245, exactly 83. Only
	 * DAD_IDLE, DAD_HAMMERING, SUPER_NINJA_IDLE, SUPER_NINJA_LAUGHING, SUPER_NINJA_WALK and
	 * FLAMING_SHURIKENS use loop count -1; all the rest use 1.
	 */
	public static final int	
		DAD_IDLE							= 0,
		DAD_HAMMERING						= 1,
		DAD_TRANSFORM						= 2,
		FIREWALL_END						= 9,
		SMOKE_BOMB							= 12,
		REAPPEAR_SMOKE						= 13,
		FLYING_KICK							= 14,
		KNEELING_DAD						= 15,
		SUPER_JUMP							= 16,
		SUPER_JUMP2							= 17,
		
		SUPER_NINJA_DEATH					= 11,
		SUPER_NINJA_HIT						= 6,
		SUPER_NINJA_IDLE					= 3,
		SUPER_NINJA_LAUGHING				= 8,
		SUPER_NINJA_LAUGH_SUMMON			= 7,
		SUPER_NINJA_SLASH					= 5,
		SUPER_NINJA_WALK					= 4,
		FLAMING_SHURIKENS					= 10,
	
		/**	Total frame count for DAD_IDLE.**/
		FRAME_COUNT_DAD_IDLE				= 4,
		/**	Animation loop count for DAD_IDLE.**/
		LOOP_COUNT_DAD_IDLE					= -1,
		/**Animation duration for DAD_IDLE.**/
		DURATION_DAD_IDLE					= 400,
		
		/**	Total frame count for DAD_HAMMERING.**/
		FRAME_COUNT_DAD_HAMMERING			= 3,
		/**	Animation loop count for DAD_HAMMERING.**/
		LOOP_COUNT_DAD_HAMMERING			= -1,
		/**Animation duration for DAD_HAMMERING.**/
		DURATION_DAD_HAMMERING				= 450,
		
		/**	Total frame count for DAD_TRANSFORM.**/
		FRAME_COUNT_DAD_TRANSFORM			= 19,
		/**	Animation loop count for DAD_TRANSFORM.**/
		LOOP_COUNT_DAD_TRANSFORM			= 1,
		/**Animation duration for DAD_TRANSFORM.**/
		DURATION_DAD_TRANSFORM				= 2025,

		/**	Total frame count for FIREWALL_END.**/
		FRAME_COUNT_FIREWALL_END			= 9,
		/**	Animation loop count for FIREWALL_END.**/
		LOOP_COUNT_FIREWALL_END			= 1,
		/**Animation duration for FIREWALL_END.**/
		DURATION_FIREWALL_END				= 1050,
		
		/**	Total frame count for SMOKE_BOMB.**/
		FRAME_COUNT_SMOKE_BOMB				= 15,
		/**	Animation loop count for SMOKE_BOMB.**/
		LOOP_COUNT_SMOKE_BOMB			= 1,
		/**Animation duration for SMOKE_BOMB.**/
		DURATION_SMOKE_BOMB				= 1245,
		
		/**	Total frame count for REAPPEAR_SMOKE.**/
		FRAME_COUNT_REAPPEAR_SMOKE			= 9,
		/**	Animation loop count for REAPPEAR_SMOKE.**/
		LOOP_COUNT_REAPPEAR_SMOKE			= 1,
		/**Animation duration for REAPPEAR_SMOKE.**/
		DURATION_REAPPEAR_SMOKE				= 450,
		
		
		/**	Total frame count for FLYING_KICK.**/
		FRAME_COUNT_FLYING_KICK				= 1,
		/**	Animation loop count for FLYING_KICK.**/
		LOOP_COUNT_FLYING_KICK				= 1,
		/**Animation duration for FLYING_KICK.**/
		DURATION_FLYING_KICK				= 100,
		
		/**	Total frame count for KNEELING_DAD.**/
		FRAME_COUNT_KNEELING_DAD			= 6,
		/**	Animation loop count for KNEELING_DAD.**/
		LOOP_COUNT_KNEELING_DAD				= 1,
		/**Animation duration for KNEELING_DAD.**/
		DURATION_KNEELING_DAD				= 600,
		
		/**	Total frame count for SUPER_JUMP.**/
		FRAME_COUNT_SUPER_JUMP				= 9,
		/**	Animation loop count for SUPER_JUMP.**/
		LOOP_COUNT_SUPER_JUMP				= 1,
		/**Animation duration for SUPER_JUMP.**/
		DURATION_SUPER_JUMP					= 1200,
		
		/**	Total frame count for SUPER_JUMP2.**/
		FRAME_COUNT_SUPER_JUMP2				= 20,
		/**	Animation loop count for SUPER_JUMP2.**/
		LOOP_COUNT_SUPER_JUMP2				= 1,
		/**Animation duration for SUPER_JUMP2.**/
		DURATION_SUPER_JUMP2				= 1083,
		
		
		/**	Total frame count for SUPER_NINJA_DEATH.**/
		FRAME_COUNT_SUPER_NINJA_DEATH				= 15,
		/**	Animation loop count for SUPER_NINJA_DEATH.**/
		LOOP_COUNT_SUPER_NINJA_DEATH				= 1,
		/**Animation duration for SUPER_NINJA_DEATH.**/
		DURATION_SUPER_NINJA_DEATH				= 3125,
		
		/**	Total frame count for SUPER_NINJA_HIT.**/
		FRAME_COUNT_SUPER_NINJA_HIT				= 3,
		/**	Animation loop count for SUPER_NINJA_HIT.**/
		LOOP_COUNT_SUPER_NINJA_HIT				= 1,
		/**Animation duration for SUPER_NINJA_HIT.**/
		DURATION_SUPER_NINJA_HIT				= 375,
		
		/**	Total frame count for SUPER_NINJA_IDLE.**/
		FRAME_COUNT_SUPER_NINJA_IDLE				= 4,
		/**	Animation loop count for SUPER_NINJA_IDLE.**/
		LOOP_COUNT_SUPER_NINJA_IDLE				= -1,
		/**Animation duration for SUPER_NINJA_IDLE.**/
		DURATION_SUPER_NINJA_IDLE				= 650,
		
		/**	Total frame count for SUPER_NINJA_LAUGHING.**/
		FRAME_COUNT_SUPER_NINJA_LAUGHING				= 2,
		/**	Animation loop count for SUPER_NINJA_LAUGHING.**/
		LOOP_COUNT_SUPER_NINJA_LAUGHING				= -1,
		/**Animation duration for SUPER_NINJA_LAUGHING.**/
		DURATION_SUPER_NINJA_LAUGHING				= 175,
		
		/**	Total frame count for SUPER_NINJA_LAUGH_SUMMON.**/
		FRAME_COUNT_SUPER_NINJA_LAUGH_SUMMON				= 11,
		/**	Animation loop count for SUPER_NINJA_LAUGH_SUMMON.**/
		LOOP_COUNT_SUPER_NINJA_LAUGH_SUMMON			= 1,
		/**Animation duration for SUPER_NINJA_LAUGH_SUMMON.**/
		DURATION_SUPER_NINJA_LAUGH_SUMMON				= 1350,
		
		/**	Total frame count for SUPER_NINJA_SLASH.**/
		FRAME_COUNT_SUPER_NINJA_SLASH				= 6,
		/**	Animation loop count for SUPER_NINJA_SLASH.**/
		LOOP_COUNT_SUPER_NINJA_SLASH				= 1,
		/**Animation duration for SUPER_NINJA_SLASH.**/
		DURATION_SUPER_NINJA_SLASH				= 440,
		
		/**	Total frame count for SUPER_NINJA_WALK.**/
		FRAME_COUNT_SUPER_NINJA_WALK				= 4,
		/**	Animation loop count for SUPER_NINJA_WALK.**/
		LOOP_COUNT_SUPER_NINJA_WALK				= -1,
		/**Animation duration for SUPER_NINJA_WALK.**/
		DURATION_SUPER_NINJA_WALK				= 900,
		
		/**	Total frame count for FLAMING_SHURIKENS.**/
		FRAME_COUNT_FLAMING_SHURIKENS			= 3,
		/**	Animation loop count for FLAMING_SHURIKENS.**/
		LOOP_COUNT_FLAMING_SHURIKENS			= -1,
		/**Animation duration for FLAMING_SHURIKENS.**/
		DURATION_FLAMING_SHURIKENS				= 150;
	
		
	
	
}

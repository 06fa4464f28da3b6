package jg.constants;

/**
 * Анимации для Girlzombie
 */
public interface AnimGirlzombie {
	// Walk animation
	/** id анимации */
	int WALK                      = 1;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_WALK = 9;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_WALK           = -1;
	/** Длительность анимации в мсек. */
	int DURATION_WALK             = 1055;
	
	// Walk animation headless
	/** id анимации */
	int WALK_HEADLESS             = 2;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_WALK_HEADLESS = 9;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_WALK_HEADLESS  = -1;
	/** Длительность анимации в мсек. */
	int DURATION_WALK_HEADLESS    = 1055;
	
	// BloodSpray animation
	/** id анимации */
	int BLOODSPRAY                = 3;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_BLOODSPRAY    = 10;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_BLOODSPRAY     = 1;
	/** Длительность анимации в мсек. */
	int DURATION_BLOODSPRAY       = 665;
	
	// Slash_Blood animation
	/** id анимации */
	int SLASH_BLOOD               = 4;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_SLASH_BLOOD   = 7;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_SLASH_BLOOD    = 1;
	/** Длительность анимации в мсек. */
	int DURATION_SLASH_BLOOD      = 330;
	
	// Death animation
	/** id анимации */
	int DEATH                     = 5;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_DEATH = 8;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_DEATH          = 1;
	/** Длительность анимации в мсек. */
	int DURATION_DEATH            = 740;
	
	// Undead animation
	/** id анимации */
	int UNDEAD                    = 6;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_UNDEAD = 5;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_UNDEAD         = 1;
	/** Длительность анимации в мсек. */
	int DURATION_UNDEAD           = 500;
	
	// Death headless analog animation
	/** id анимации */
	int DEATH_HEADLESS            = 0;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_DEATH_HEADLESS = 8;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_DEATH_HEADLESS = 1;
	/** Длительность анимации в мсек. */
	int DURATION_DEATH_HEADLESS   = 740;
	
	// Death headless no blood analog animation
	/** id анимации */
	int DEATH_HEADLESS_NOBLOOD    = 7;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_DEATH_HEADLESS_NOBLOOD = 9;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_DEATH_HEADLESS_NOBLOOD = 1;
	/** Длительность анимации в мсек. */
	int DURATION_DEATH_HEADLESS_NOBLOOD     = 800;
}

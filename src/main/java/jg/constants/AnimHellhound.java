package jg.constants;

/**
 * Анимации для Hellhound
 */
public interface AnimHellhound {
	// Turn
	/** id анимации */
	int WOLF_TURN                 = 2;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_WOLF_TURN = 2;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_WOLF_TURN      = -1;
	/** Длительность анимации в мсек. */
	int DURATION_WOLF_TURN        = 800;
	
	// Walk
	/** id анимации */
	int WOLF_WALK                 = 1;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_WOLF_WALK = 6;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_WOLF_WALK      = -1;
	/** Длительность анимации в мсек. */
	int DURATION_WOLF_WALK        = 1400;
	
	// Death
	/** id анимации */
	int WOLD_DEATH                = 3;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_WOLD_DEATH = 11;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_WOLD_DEATH     = 1;
	/** Длительность анимации в мсек. */
	int DURATION_WOLD_DEATH       = 880;
	
	// Run
	/** id анимации */
	int WOLF_RUN                  = 0;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_WOLF_RUN = 6;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_WOLF_RUN       = -1;
	/** Длительность анимации в мсек. */
	int DURATION_WOLF_RUN         = 425;
}

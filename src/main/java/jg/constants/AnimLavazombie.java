package jg.constants;

/**
 * Анимации для Lavazombie
 */
public interface AnimLavazombie {
	// Summoned
	/** id анимации */
	int SUMMONED                  = 0;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_SUMMONED = 7;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_SUMMONED       = 1;
	/** Длительность анимации в мсек. */
	int DURATION_SUMMONED         = 550;
	
	// Walk
	/** id анимации */
	int WALK                      = 1;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_WALK        = 6;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_WALK                   = -1;
	/** Длительность анимации в мсек. */
	int DURATION_WALK             = 1000;
	
	// Death
	/** id анимации */
	int DEATH                     = 2;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_DEATH = 9;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_DEATH          = 1;
	/** Длительность анимации в мсек. */
	int DURATION_DEATH            = 650;
}

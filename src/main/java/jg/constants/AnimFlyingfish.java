package jg.constants;

/**
 * Анимации для Flyingfish
 */
public interface AnimFlyingfish {
	// Flyingfish animation
	/** id анимации */
	int FLYINGFISH                  = 1;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_FLYINGFISH = 3;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_FLYINGFISH           = -1;
	/** Длительность анимации в мсек. */
	int DURATION_FLYINGFISH              = 235;
	
	// Death animation
	/** id анимации */
	int DEATH                     = 0;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_DEATH = 6;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_DEATH          = 1;
	/** Длительность анимации в мсек. */
	int DURATION_DEATH            = 350;
}

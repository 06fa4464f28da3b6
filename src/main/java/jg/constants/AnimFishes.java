package jg.constants;

/**
 * Анимации для Fishes
 */
public interface AnimFishes {
	// Turn animation
	/** id анимации */
	int TURN                      = 1;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_TURN = 4;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_TURN           = 1;
	/** Длительность анимации в мсек. */
	int DURATION_TURN             = 400;
	
	// Swim animation
	/** id анимации */
	int SWIM                      = 2;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_SWIM = 2;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_SWIM           = -1;
	/** Длительность анимации в мсек. */
	int DURATION_SWIM             = 220;
	
	// Jump animation
	/** id анимации */
	int JUMP                      = 3;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_JUMP = 17;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_JUMP           = 1;
	/** Длительность анимации в мсек. */
	int DURATION_JUMP             = 1410;
	
	// StraightUp animation
	/** id анимации */
	int STRAIGHT_UP               = 4;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_STRAIGHT_UP = 22;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_STRAIGHT_UP    = 1;
	/** Длительность анимации в мсек. */
	int DURATION_STRAIGHT_UP      = 1555;
	
	// Death animation
	/** id анимации */
	int DEATH                     = 0;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_DEATH = 6;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_DEATH          = 1;
	/** Длительность анимации в мсек. */
	int DURATION_DEATH            = 400;
}

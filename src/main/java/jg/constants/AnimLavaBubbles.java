package jg.constants;

/**
 * Анимации для LavaBubbles
 */
public interface AnimLavaBubbles {
	// Small bubble
	/** id анимации */
	int SMALL_BUBBLE              = 1;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_SMALL_BUBBLE = 12;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_SMALL_BUBBLE   = 1;
	/** Длительность анимации в мсек. */
	int DURATION_SMALL_BUBBLE     = 1165;
	
	// Big bubble
	/** id анимации */
	int BIG_BUBBLE                = 0;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_BIG_BUBBLE = 12;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_BIG_BUBBLE     = 1;
	/** Длительность анимации в мсек. */
	int DURATION_BIG_BUBBLE       = 1250;

	// Big burn
	/** id анимации */
	int BIG_BURN                  = 2;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_BIG_BURN = 11;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_BIG_BURN       = 1;
	/** Длительность анимации в мсек. */
	int DURATION_BIG_BURN         = 740;

	// Med burn
	/** id анимации */
	int MED_BURN                  = 3;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_MED_BURN = 10;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_MED_BURN       = 1;
	/** Длительность анимации в мсек. */
	int DURATION_MED_BURN         = 635;
	
	// Small burn
	/** id анимации */
	int SMALL_BURN                = 4;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_SMALL_BURN = 7;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_SMALL_BURN     = 1;
	/** Длительность анимации в мсек. */
	int DURATION_SMALL_BURN       = 560;
	
	// Tiny burn
	/** id анимации */
	int TINY_BURN                 = 5;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_TINY_BURN = 8;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_TINY_BURN      = 1;
	/** Длительность анимации в мсек. */
	int DURATION_TINY_BURN        = 650;
	
	// Hellhound burn
	/** id анимации */
	int HELLHOUND_BURN            = 6;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_HELLHOUND_BURN = 10;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_HELLHOUND_BURN = 1;
	/** Длительность анимации в мсек. */
	int DURATION_HELLHOUND_BURN   = 635;
}

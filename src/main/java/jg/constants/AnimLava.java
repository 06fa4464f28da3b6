package jg.constants;

/**
 * Анимации для Lava
 */
public interface AnimLava {
	// Lava anim -- id анимации
	int LAVA = 0;
	// Lava2; id анимации
	int LAVA2 = 4;
	// Lavaspray; id анимации
	int LAVASPRAY = 2;
	
	// Lavaspray turns on
	/** id анимации */
	int LAVASPRAY_ON = 1;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_LAVASPRAY_ON = 15;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_LAVASPRAY_ON = 1;
	/** Длительность анимации в мсек. */
	int DURATION_LAVASPRAY_ON = 1845;
	
	// Lavaspray turns off
	/** id анимации */
	int LAVASPRAY_OFF = 3;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_LAVASPRAY_OFF      = 12;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_LAVASPRAY_OFF = 1;
	/** Длительность анимации в мсек. */
	int DURATION_LAVASPRAY_OFF = 970;
	
	// Lava animation
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_LAVA               = 12;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_LAVA                = -1;
	/** Длительность анимации в мсек. */
	int DURATION_LAVA                  = 1300;
	
	// Lava2 animation
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_LAVA2        = 12;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_LAVA2         = -1;
	/** Длительность анимации в мсек. */
	int DURATION_LAVA2           = 1300;
	
	// Lava_spray animation
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_LAVASPRAY        = 12;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_LAVASPRAY         = -1;
	/** Длительность анимации в мсек. */
	int DURATION_LAVASPRAY           = 750;

	// Generally frame ids for lava
	int FRAME__1             = 0;
	/**
	 * Each frame is followed by its B partner one id higher, so ids 0 to 11 form six pairs. For
	 * example, FRAME__3 is 4 and FRAME__3B is 5.
	 */
	int FRAME__1B             = 1;
	int FRAME__2             = 2;
	int FRAME__2_B             = 3;
	int FRAME__3             = 4;
	int FRAME__3B             = 5;
	int FRAME__4             = 6;
	int FRAME__4_B             = 7;
	int FRAME__5             = 8;
	int FRAME__5_B             = 9;
	int FRAME__6             = 10;
	int FRAME__6_B             = 11;
	/**
	 * The second set repeats the same pairing twelve ids higher and fills ids 12 to 23 without
	 * gaps. For example, FRAME__2_3 is 16, which is FRAME__3 plus 12.
	 */
	int FRAME_SET_02_1             = 12;
	int FRAME_SET_02_1_B             = 13;
	int FRAME__2_2             = 14;
	int FRAME__2_2_B             = 15;
	int FRAME__2_3             = 16;
	int FRAME__2_3_B             = 17;
	int FRAME__2_4             = 18;
	int FRAME__2_4_B             = 19;
	int FRAME__2_5             = 20;
	int FRAME__2_5_B             = 21;
	int FRAME__2_6             = 22;
	int FRAME__2_6_B             = 23;
}

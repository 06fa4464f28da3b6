package jg.constants;

/**
 * Анимации для Jumpingspider
 */
public interface AnimJumpingspider {
	// Crawl
	/** id анимации */
	int CRAWL                     = 0;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_CRAWL        = 4;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_CRAWL          = -1;
	/** Длительность анимации в мсек. */
	int DURATION_CRAWL            = 300;
	
	// Jump
	/** id анимации */
	int JUMP                      = 1;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_JUMP = 18;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_JUMP           = 1;
	/** Длительность анимации в мсек. */
	int DURATION_JUMP             = 1390;
	
	// Webshot
	/** id анимации */
	int WEBSHOT = 2;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_WEBSHOT       = 2;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_WEBSHOT        = -1;
	/** Длительность анимации в мсек. */
	int DURATION_WEBSHOT          = 250;
	
	// Death
	/** id анимации */
	int DEATH                     = 3;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_DEATH = 5;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_DEATH          = 1;
	/** Длительность анимации в мсек. */
	int DURATION_DEATH            = 375;
}

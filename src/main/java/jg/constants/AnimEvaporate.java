package jg.constants;

/**
 * Описание анимации Evaporate (Испарение).
 * */
public interface AnimEvaporate {
	// Evaporate
	/** id анимации */
	int EVAPORATE                 = 0;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_EVAPORATE     = 18;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_EVAPORATE      = 1;
	/** Длительность анимации в мсек. */
	int DURATION_EVAPORATE        = 2260;
	
	// Shellhorn
	/** id анимации */
	int SHELLHORN                 = 1;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_SHELLHORN     = 6;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_SHELLHORN      = -1;
	/** Длительность анимации в мсек. */
	int DURATION_SHELLHORN        = 950;
	
	// Evaporate reverse
	/** id анимации */
	int EVAPORATE_REVERSE         = 2;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_EVAPORATE_REVERSE = 18;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_EVAPORATE_REVERSE = 1;
	/** Длительность анимации в мсек. */
	int DURATION_EVAPORATE_REVERSE       = 2260;
	
	// Shellhorn floating
	/** id анимации */
	int SHELLHORN_FLOAT           = 3;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_SHELLHORN_FLOAT = 9;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_SHELLHORN_FLOAT = -1;
	/** Длительность анимации в мсек. */
	int DURATION_SHELLHORN_FLOAT = 900;
}

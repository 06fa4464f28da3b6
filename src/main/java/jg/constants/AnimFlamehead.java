package jg.constants;

/**
 * Описание анимации Flamehead.
 * */
public interface AnimFlamehead {
	// Flame
	/** id анимации */
	int FLAME                     = 1;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_FLAME         = 4;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_FLAME          = -1;
	/** Длительность анимации в мсек. */
	int DURATION_FLAME            = 280;
	
	// Flameon
	/** id анимации */
	int FLAMEON                   = 2;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_FLAMEON       = 13;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_FLAMEON        = 1;
	/** Длительность анимации в мсек. */
	int DURATION_FLAMEON          = 910;
	
	// Flameoff
	/** id анимации */
	int FLAMEOFF                  = 3;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_FLAMEOFF      = 12;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_FLAMEOFF       = 1;
	/** Длительность анимации в мсек. */
	int DURATION_FLAMEOFF         = 870;
	
	// Dragon
	/** id анимации */
	int DRAGON                    = 0;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_DRAGON        = 4;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_DRAGON         = -1;
	/** Длительность анимации в мсек. */
	int DURATION_DRAGON           = 310;
}

package jg.constants;

/**
 * Описание анимаций предметов
 */
public interface AnimItems {
	// Ninjastarcounter animation
	/** id анимации */
	int NINJASTARCOUNTER            = 9;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_NINJASTARCOUNTER = 1;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_NINJASTARCOUNTER = 1;
	/** Длительность анимации в мсек. */
	int DURATION_NINJASTARCOUNTER = 100;
	
	// Hp animation
	/** id анимации */
	int HP                        = 2;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_HP = 4;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_HP             = -1;
	/** Длительность анимации в мсек. */
	int DURATION_HP               = 350;

	// HpX5 animation
	/** id анимации */
	int HPX5                      = 7;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_HPX5 = 4;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_HPX5           = -1;
	/** Длительность анимации в мсек. */
	int DURATION_HPX5             = 350;
	
	// Powerup_slashed animation
	/** id анимации */
	int POWERUP_SLASHED           = 8;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_POWERUP_SLASHED = 10;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_POWERUP_SLASHED = 1;
	/** Длительность анимации в мсек. */
	int DURATION_POWERUP_SLASHED  = 525;
	
	// Health_up animation
	/** id анимации */
	int HEALTH_UP                 = 14;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_HEALTH_UP = 5;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_HEALTH_UP      = 3;
	/** Длительность анимации в мсек. */
	int DURATION_HEALTH_UP        = 400;

	// Mp animation
	/** id анимации */
	int MP                        = 3;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_MP = 4;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_MP             = -1;
	/** Длительность анимации в мсек. */
	int DURATION_MP               = 400;
	
	// Heart animation
	/** id анимации */
	int HEART                     = 10;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_HEART = 1;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_HEART          = 1;
	/** Длительность анимации в мсек. */
	int DURATION_HEART            = 100;
	
	// Heartbeat animation
	/** id анимации */
	int HEARTBEAT                 = 11;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_HEARTBEAT = 2;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_HEARTBEAT      = -1;
	/** Длительность анимации в мсек. */
	int DURATION_HEARTBEAT        = 400;
	
	// Powerup animation
	/** id анимации */
	int POWERUP                   = 0;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_POWERUP = 10;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_POWERUP        = -1;
	/** Длительность анимации в мсек. */
	int DURATION_POWERUP          = 1450;

	// MpX5 animation
	/** id анимации */
	int MPX5                      = 5;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_MPX5 = 4;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_MPX5           = -1;
	/** Длительность анимации в мсек. */
	int DURATION_MPX5             = 400;
	
	// Mpscroll animation
	/** id анимации */
	int MPSCROLL                  = 13;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_MPSCROLL = 1;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_MPSCROLL       = 1;
	/** Длительность анимации в мсек. */
	int DURATION_MPSCROLL         = 100;
	
	// Multi star animation
	/** id анимации */
	int MULTISTAR                 = 15;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_MULTISTAR = 4;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_MULTISTAR      = -1;
	/** Длительность анимации в мсек. */
	int DURATION_MULTISTAR        = 320;
	
	// Stars animation
	/** id анимации */
	int STARS                     = 1;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_STARS = 4;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_STARS          = -1;
	/** Длительность анимации в мсек. */
	int DURATION_STARS            = 320;
	
	// Cash animation
	/** id анимации */
	int CASH                      = 4;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_CASH = 5;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_CASH           = -1;
	/** Длительность анимации в мсек. */
	int DURATION_CASH             = 400;
	
	// Cash X 5 animation
	/** id анимации */
	int CASHX5                    = 6;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_CASHX5 = 4;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_CASHX5         = -1;
	/** Длительность анимации в мсек. */
	int DURATION_CASHX5           = 400;
	
	// Dollar animation
	/** id анимации */
	int DOLLAR                    = 12;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_DOLLAR = 1;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_DOLLAR         = 1;
	/** Длительность анимации в мсек. */
	int DURATION_DOLLAR           = 100;
}

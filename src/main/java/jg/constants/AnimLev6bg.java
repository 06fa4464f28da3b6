package jg.constants;

/**
 * Анимации для шестого уровня
 */
public interface AnimLev6bg {
	// Road
	// Road 01
	/**Road 01*/
	int FRAME_ROAD_01                  = 0;
	// Road 02
	/**Road 02*/
	int FRAME_ROAD_02                  = 1;
	// Road 03
	/**Road 03*/
	int FRAME_ROAD_03                  = 2;
	// House marker
	/**House marker*/
	int FRAME_MARK_HOUSE                  = 13;
	// Corner left 01
	int FRAME_CORNER_LEFT01                  = 3;
	// Corner left 02
	int FRAME_CORNER_LEFT02                  = 4;
	// Corner right
	int FRAME_CORNER_RIGHT                  = 5;
	// Corner right 02
	int FRAME_CORNER_RIGHT02                  = 6;
	
	// Frameset 01
	int FRAME_SET_01                  = 7;
	/**
	 * Frame ids in this file run from 0 to 14 without gaps. This extra frame takes 8, so Frameset
	 * 02 to 05 follow at 9 to 12, with the house marker at 13 and the loadscreen at 14.
	 */
	int FRAME_SET_01A                  = 8;
	
	// Frameset 02
	int FRAME_SET_02                  = 9;
	
	// Frameset 03
	int FRAME_SET_03                  = 10;
	
	// Frameset 04
	int FRAME_SET_04                  = 11;
	
	// Frameset 05
	int FRAME_SET_05                  = 12;
	
	// Loadscreen animation
	/** id анимации */
	int LOADSCREEN                  = 0;
	/** Кол-во кадров в анимации */
	int FRAME_COUNT_LOADSCREEN = 1;
	/** Кол-во повторений данной анимации */
	int LOOP_COUNT_LOADSCREEN       = 1;
	/** Loadscreen animation frame id*/
	int FRAME_LOADSCREEN       = 14;
	/** Длительность анимации в мсек. */
	int DURATION_LOADSCREEN         = 100;
}

/*
 * Holds duration, frame count, loop count and index constants for six spider sequences, indexed 0
 * to 5 with none repeated and not in declaration order.
 */
package jg.constants;

public interface AnimSwingspider {

	int DURATION_ANIMWHILEDOWN = 200;

	int DURATION_DEATH = 225;
	int DURATION_HANGDOWN = 840;
	int DURATION_RETRACT1 = 575;
	int DURATION_RETRACTLARGE = 700;
	int DURATION_STARTDROP = 1450;
	
	int FRAME_COUNT_ANIMWHILEDOWN = 4;
	int FRAME_COUNT_DEATH = 4;
	int FRAME_COUNT_HANGDOWN = 21;
	int FRAME_COUNT_RETRACT1 = 6;
	int FRAME_COUNT_RETRACTLARGE = 7;
	int FRAME_COUNT_STARTDROP = 6;
	
	/**
	 * ANIMWHILEDOWN is the only entry with loop count -1; every other entry uses 1.
	 */
	int LOOP_COUNT_ANIMWHILEDOWN = -1;
	int LOOP_COUNT_DEATH = 1;
	int LOOP_COUNT_HANGDOWN = 1;
	int LOOP_COUNT_RETRACT1 = 1;
	int LOOP_COUNT_RETRACTLARGE = 1;
	int LOOP_COUNT_STARTDROP = 1;

	int DEATH = 0;
	int HANGDOWN = 2;
	int RETRACT1 = 3;
	int RETRACTLARGE = 4;
	int STARTDROP = 1;
	int ANIMWHILEDOWN = 5;
	
}

/*
 * Holds duration, frame count, loop count and index constants for five sequences indexed 0 to 4,
 * with CRAWL at 0 and DEATH at 4.
 */
package jg.constants;

public interface AnimWebshooter {

	int DURATION_CRAWL = 320;
	int DURATION_DEATH = 520;
	int DURATION_JUMP = 1315;
	int DURATION_WEBFLY = 200;
	int DURATION_WEBSHOT = 920;

	int FRAME_COUNT_CRAWL = 4;
	int FRAME_COUNT_DEATH = 6;
	int FRAME_COUNT_JUMP = 18;
	int FRAME_COUNT_WEBFLY = 2;
	int FRAME_COUNT_WEBSHOT = 12;
	
	/**
	 * CRAWL and WEBFLY use loop count -1; JUMP, WEBSHOT and DEATH use 1.
	 */
	int LOOP_COUNT_CRAWL= -1;
	int LOOP_COUNT_DEATH = 1;
	int LOOP_COUNT_JUMP = 1;
	int LOOP_COUNT_WEBFLY = -1;
	int LOOP_COUNT_WEBSHOT = 1;

	int WEBSHOT = 2;
	int WEBFLY = 3;
	int CRAWL = 0;
	int JUMP = 1;
	int DEATH = 4;
	
}

/*
 * Holds duration, frame count, loop count and index constants for three sequences indexed 0 to 2.
 */
package jg.constants;

public interface AnimToxicPuddle {
	
	int DURATION_BUBBLES = 600;
	int DURATION_PUDDLELOOP = 700;
	int DURATION_SPOUTING_TOXIC = 535;

	int FRAME_COUNT_BUBBLES = 6;
	int FRAME_COUNT_PUDDLELOOP = 7;
	int FRAME_COUNT_SPOUTING_TOXIC = 5;

	int LOOP_COUNT_BUBBLES = 1;
	/**
	 * PUDDLELOOP alone uses loop count -1; the other two use 1.
	 */
	int LOOP_COUNT_PUDDLELOOP = -1;
	int LOOP_COUNT_SPOUTING_TOXIC = 1;

	int BUBBLES = 2;
	int PUDDLELOOP = 1;
	int SPOUTING_TOXIC = 0;
}

package jg.constants;

/**
 * Holds constants for two one-frame entries, GO at index 0 and READY at 1.
 */
public interface AnimTexts {

	int DURATION_GO = 100;
	int DURATION_READY = 100;
	
	int FRAME_COUNT_GO = 1;
	int FRAME_COUNT_READY= 1;
	
	int LOOP_COUNT_GO = 1;
	int LOOP_COUNT_READY = 1;

	int GO = 0;
	int READY = 1;
}

/*
 * Holds constants for one five-frame sequence whose loop count is -1.
 */
package jg.constants;

public interface AnimTorch {

	int DURATION_TORCH = 500;

	int FRAME_COUNT_TORCH = 5;

	int LOOP_COUNT_TORCH = -1;

	int TORCH = 0;
	
}

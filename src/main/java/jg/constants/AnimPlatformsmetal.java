/*
 * Defines three single-frame animations, PLAT1 to PLAT3 with ids 0 to 2, each with duration 100
 * and loop count 1.
 */
package jg.constants;

/** Animation constants for Platformsmetal. */
public interface AnimPlatformsmetal {
	public int DURATION_PLAT1=100;
	public int DURATION_PLAT2=100;
	public int DURATION_PLAT3=100;
	public int FRAME_COUNT_PLAT1=1;
	public int FRAME_COUNT_PLAT2=1;
	public int FRAME_COUNT_PLAT3=1;
	/**
	 * The FRAME_FRAME_UNNAMED_002 constants run opposite to their suffixes: COPY002 is 2, COPY003
	 * is 1 and COPY004 is 0.
	 */
	public int FRAME_FRAME_UNNAMED_002_COPY002=2;
	public int FRAME_FRAME_UNNAMED_002_COPY003=1;
	public int FRAME_FRAME_UNNAMED_002_COPY004=0;
	public int LOOP_COUNT_PLAT1=1;
	public int LOOP_COUNT_PLAT2=1;
	public int LOOP_COUNT_PLAT3=1;
	public int PLAT1=0;
	public int PLAT2=1;
	public int PLAT3=2;
}

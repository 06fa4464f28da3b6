/*
 * Frame indices 0 and 1 for two cave background images.
 */
package jg.constants;

public interface AnimBgcave3 {

	public static final int
		FRAME_BG_CAVE_2		= 0,
		FRAME_BG_CAVE_3		= 1;
}

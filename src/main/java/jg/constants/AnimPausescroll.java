/*
 * Holds two animation ids, MENU_SCROLL (0) and MENU_SCROLL_CLOSE (1). Both have 8 frames and loop
 * count 1, and they differ only in duration: 500 against 350.
 */
package jg.constants;

/** Animation constants for Pausescroll. */
public interface AnimPausescroll {
	public int DURATION_MENU_SCROLL=500;
	public int DURATION_MENU_SCROLL_CLOSE=350;
	public int FRAME_COUNT_MENU_SCROLL=8;
	public int FRAME_COUNT_MENU_SCROLL_CLOSE=8;
	public int LOOP_COUNT_MENU_SCROLL=1;
	public int LOOP_COUNT_MENU_SCROLL_CLOSE=1;
	public int MENU_SCROLL=0;
	public int MENU_SCROLL_CLOSE=1;
}

/*
 * Holds five animation ids, 0 to 4, each with a duration, frame count and loop count of the same
 * suffix.
 */
package jg.constants;

/** Animation constants for Raven. */
public interface AnimRaven {
	public int BOMB=3;
	public int DROP_SKULL=1;
	public int DURATION_BOMB=200;
	public int DURATION_DROP_SKULL=100;
	/**
	 * RAVEN_DEATH packs 15 frames into 760, about 51 per frame, while RAVEN_FLYING spreads 6
	 * frames over 470.
	 */
	public int DURATION_RAVEN_DEATH=760;
	public int DURATION_RAVEN_FLYING=470;
	public int DURATION_RAVEN_HIT=500;
	public int FRAME_COUNT_BOMB=3;
	public int FRAME_COUNT_DROP_SKULL=1;
	public int FRAME_COUNT_RAVEN_DEATH=15;
	public int FRAME_COUNT_RAVEN_FLYING=6;
	public int FRAME_COUNT_RAVEN_HIT=3;
	/**
	 * Only BOMB and RAVEN_FLYING use loop count -1; the other three use 1.
	 */
	public int LOOP_COUNT_BOMB=-1;
	public int LOOP_COUNT_DROP_SKULL=1;
	public int LOOP_COUNT_RAVEN_DEATH=1;
	public int LOOP_COUNT_RAVEN_FLYING=-1;
	public int LOOP_COUNT_RAVEN_HIT=1;
	public int RAVEN_DEATH=2;
	public int RAVEN_FLYING=0;
	public int RAVEN_HIT=4;
}

/*
 * Gives a second sprite's five animation ids, 0 to 4, each with a duration, frame count and loop
 * count under the same name suffix.
 */
package jg.constants;

/** Animation constants for Miss Amberdyce#2. */
public interface AnimMissAmberdyce2 {
	public int DEATH_TRANSFORM=0;
	public int DURATION_DEATH_TRANSFORM=2500;
	public int DURATION_ENTER_STATUE=500;
	public int DURATION_FAINT=625;
	public int DURATION_FALL=250;
	public int DURATION_ONRYO_SPIRIT_RISE=4435;
	public int ENTER_STATUE=4;
	public int FAINT=2;
	public int FALL=1;
	public int FRAME_COUNT_DEATH_TRANSFORM=18;
	public int FRAME_COUNT_ENTER_STATUE=6;
	public int FRAME_COUNT_FAINT=5;
	public int FRAME_COUNT_FALL=2;
	public int FRAME_COUNT_ONRYO_SPIRIT_RISE=59;
	public int LOOP_COUNT_DEATH_TRANSFORM=1;
	public int LOOP_COUNT_ENTER_STATUE=1;
	public int LOOP_COUNT_FAINT=1;
	/**
	 * FALL is the only animation here with loop count -1; the other four use 1.
	 */
	public int LOOP_COUNT_FALL=-1;
	public int LOOP_COUNT_ONRYO_SPIRIT_RISE=1;
	public int ONRYO_SPIRIT_RISE=3;
}

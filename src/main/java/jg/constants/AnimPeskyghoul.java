/*
 * Lists eleven animation ids, 0 to 10 with no gaps, each paired with a DURATION_, FRAME_COUNT_ and
 * LOOP_COUNT_ constant of the same suffix. Members are sorted by name, not by id.
 */
package jg.constants;

/** Animation constants for Peskyghoul. */
public interface AnimPeskyghoul {
	public int ATTACK=7;
	public int ATTACK_DEATH=10;
	public int DURATION_ATTACK=375;
	public int DURATION_ATTACK_DEATH=500;
	public int DURATION_FLYING=440;
	public int DURATION_FLYING_DEATH=500;
	/**
	 * The four GHOUL_APPEAR and GHOUL_DISAPPEAR variants all have 5 frames over 500, which is 100
	 * per frame. Their ids, 2 to 5, alternate between disappear and appear.
	 */
	public int DURATION_GHOUL_APPEAR=500;
	public int DURATION_GHOUL_APPEAR2=500;
	public int DURATION_GHOUL_DISAPPEAR=500;
	public int DURATION_GHOUL_DISAPPEAR2=500;
	public int DURATION_HOPPING=715;
	public int DURATION_HOPPING_DEATH=1000;
	public int DURATION_PREPAREATTACK=1150;
	public int FLYING=0;
	public int FLYING_DEATH=8;
	public int FRAME_COUNT_ATTACK=5;
	public int FRAME_COUNT_ATTACK_DEATH=6;
	public int FRAME_COUNT_FLYING=6;
	public int FRAME_COUNT_FLYING_DEATH=6;
	public int FRAME_COUNT_GHOUL_APPEAR=5;
	public int FRAME_COUNT_GHOUL_APPEAR2=5;
	public int FRAME_COUNT_GHOUL_DISAPPEAR=5;
	public int FRAME_COUNT_GHOUL_DISAPPEAR2=5;
	public int FRAME_COUNT_HOPPING=8;
	public int FRAME_COUNT_HOPPING_DEATH=6;
	public int FRAME_COUNT_PREPAREATTACK=10;
	public int GHOUL_APPEAR=3;
	public int GHOUL_APPEAR2=5;
	public int GHOUL_DISAPPEAR=2;
	public int GHOUL_DISAPPEAR2=4;
	public int HOPPING=1;
	public int HOPPING_DEATH=9;
	/**
	 * Only ATTACK, FLYING and HOPPING use loop count -1. Each of the three _DEATH animations, and
	 * every other entry, uses 1.
	 */
	public int LOOP_COUNT_ATTACK=-1;
	public int LOOP_COUNT_ATTACK_DEATH=1;
	public int LOOP_COUNT_FLYING=-1;
	public int LOOP_COUNT_FLYING_DEATH=1;
	public int LOOP_COUNT_GHOUL_APPEAR=1;
	public int LOOP_COUNT_GHOUL_APPEAR2=1;
	public int LOOP_COUNT_GHOUL_DISAPPEAR=1;
	public int LOOP_COUNT_GHOUL_DISAPPEAR2=1;
	public int LOOP_COUNT_HOPPING=-1;
	public int LOOP_COUNT_HOPPING_DEATH=1;
	public int LOOP_COUNT_PREPAREATTACK=1;
	public int PREPAREATTACK=6;
}

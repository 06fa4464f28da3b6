/*
 * Holds one sprite's animation ids and timing data as interface constants, which Java makes
 * public, static and final. Each of the 23 ids, 0 to 22 with no gaps or repeats, has a DURATION_,
 * FRAME_COUNT_ and LOOP_COUNT_ constant, tied to it only by the shared name suffix. Members are
 * sorted by name, not by id, so TURN (0) comes last. As compile-time constants, their values are
 * built into every class that reads them, so those classes must be recompiled after a change.
 */
package jg.constants;

/** Animation constants for Miss Amberdyce. */
public interface AnimMissAmberdyce {
	public int ASCEND=5;
	public int BIG_FIREBALL=15;
	public int BURNMAGIC1=21;
	public int BURNMAGIC2=22;
	public int CAST_SPELL=12;
	public int DEATH=9;
	public int DURATION_ASCEND=400;
	public int DURATION_BIG_FIREBALL=300;
	public int DURATION_BURNMAGIC1=675;
	public int DURATION_BURNMAGIC2=2000;
	public int DURATION_CAST_SPELL=500;
	public int DURATION_DEATH=2300;
	public int DURATION_ESCAPE=300;
	public int DURATION_FLY=200;
	/**
	 * DURATION_FLY_DOWN is by far the longest here: 10475 over FRAME_COUNT_FLY_DOWN's 5 frames
	 * comes to 2095 per frame, against 200 / 2 = 100 for FLY.
	 */
	public int DURATION_FLY_DOWN=10475;
	public int DURATION_FLY_DOWN_HIT=1750;
	public int DURATION_HIT=1350;
	public int DURATION_HIT2=850;
	/**
	 * The four ROCK_ animations (ids 16 to 19) are single-frame entries with duration 100 and loop
	 * count 1, so they differ only by id.
	 */
	public int DURATION_ROCK_01=100;
	public int DURATION_ROCK_02=100;
	public int DURATION_ROCK_03=100;
	public int DURATION_ROCK_04=100;
	public int DURATION_SHOOT=200;
	public int DURATION_SHOOT_HIT=400;
	public int DURATION_SIDE_ATTACK=625;
	public int DURATION_SMALL_FIREBALL=200;
	public int DURATION_SPELL=1360;
	public int DURATION_SPELL_HOVER=300;
	public int DURATION_TURN=825;
	public int ESCAPE=10;
	public int FLY=1;
	public int FLY_DOWN=2;
	public int FLY_DOWN_HIT=3;
	public int FRAME_COUNT_ASCEND=4;
	public int FRAME_COUNT_BIG_FIREBALL=4;
	public int FRAME_COUNT_BURNMAGIC1=9;
	public int FRAME_COUNT_BURNMAGIC2=14;
	public int FRAME_COUNT_CAST_SPELL=5;
	public int FRAME_COUNT_DEATH=17;
	public int FRAME_COUNT_ESCAPE=4;
	public int FRAME_COUNT_FLY=2;
	public int FRAME_COUNT_FLY_DOWN=5;
	public int FRAME_COUNT_FLY_DOWN_HIT=15;
	public int FRAME_COUNT_HIT=13;
	public int FRAME_COUNT_HIT2=9;
	public int FRAME_COUNT_ROCK_01=1;
	public int FRAME_COUNT_ROCK_02=1;
	public int FRAME_COUNT_ROCK_03=1;
	public int FRAME_COUNT_ROCK_04=1;
	public int FRAME_COUNT_SHOOT=2;
	public int FRAME_COUNT_SHOOT_HIT=4;
	public int FRAME_COUNT_SIDE_ATTACK=8;
	public int FRAME_COUNT_SMALL_FIREBALL=4;
	public int FRAME_COUNT_SPELL=13;
	public int FRAME_COUNT_SPELL_HOVER=3;
	public int FRAME_COUNT_TURN=7;
	public int HIT=4;
	public int HIT2=20;
	/**
	 * Every loop count in this interface is either 1 or -1. Exactly eight animations use -1:
	 * ASCEND, BIG_FIREBALL, DEATH, ESCAPE, FLY, SHOOT, SMALL_FIREBALL and SPELL_HOVER.
	 */
	public int LOOP_COUNT_ASCEND=-1;
	public int LOOP_COUNT_BIG_FIREBALL=-1;
	public int LOOP_COUNT_BURNMAGIC1=1;
	public int LOOP_COUNT_BURNMAGIC2=1;
	public int LOOP_COUNT_CAST_SPELL=1;
	public int LOOP_COUNT_DEATH=-1;
	public int LOOP_COUNT_ESCAPE=-1;
	public int LOOP_COUNT_FLY=-1;
	public int LOOP_COUNT_FLY_DOWN=1;
	public int LOOP_COUNT_FLY_DOWN_HIT=1;
	public int LOOP_COUNT_HIT=1;
	public int LOOP_COUNT_HIT2=1;
	public int LOOP_COUNT_ROCK_01=1;
	public int LOOP_COUNT_ROCK_02=1;
	public int LOOP_COUNT_ROCK_03=1;
	public int LOOP_COUNT_ROCK_04=1;
	public int LOOP_COUNT_SHOOT=-1;
	public int LOOP_COUNT_SHOOT_HIT=1;
	public int LOOP_COUNT_SIDE_ATTACK=1;
	public int LOOP_COUNT_SMALL_FIREBALL=-1;
	public int LOOP_COUNT_SPELL=1;
	public int LOOP_COUNT_SPELL_HOVER=-1;
	public int LOOP_COUNT_TURN=1;
	public int ROCK_01=16;
	public int ROCK_02=17;
	public int ROCK_03=18;
	public int ROCK_04=19;
	public int SHOOT=7;
	public int SHOOT_HIT=8;
	public int SIDE_ATTACK=6;
	public int SMALL_FIREBALL=14;
	public int SPELL=13;
	public int SPELL_HOVER=11;
	public int TURN=0;
}

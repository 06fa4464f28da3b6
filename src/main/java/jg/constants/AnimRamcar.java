/*
 * Holds nine animation ids, 0 to 8 without gaps, each with a duration, frame count and loop count
 * of the same suffix. It also holds FRAME_CAR_STOP, which has no timing constants.
 */
package jg.constants;

/** Animation constants for Ramcar. */
public interface AnimRamcar {
	public int CARSTOP=3;
	public int CARSTOP2=7;
	public int CARSTOP3=8;
	public int CRASH=5;
	public int DRIVING=0;
	public int DRIVING_02=1;
	public int DRIVING_03=2;
	public int DURATION_CARSTOP=100;
	public int DURATION_CARSTOP2=100;
	public int DURATION_CARSTOP3=100;
	public int DURATION_CRASH=2665;
	/**
	 * The three DRIVING variants have the same timing (3 frames, duration 150, loop count -1) and
	 * differ only in id.
	 */
	public int DURATION_DRIVING=150;
	public int DURATION_DRIVING_02=150;
	public int DURATION_DRIVING_03=150;
	/**
	 * IGNITION spreads 12 frames over 840, which is 70 per frame. Its loop count of 3 is the only
	 * one in this interface that is neither 1 nor -1.
	 */
	public int DURATION_IGNITION=840;
	public int DURATION_THROWN=100;
	/**
	 * FRAME_CAR_STOP is 2, the same value as DRIVING_03, so the two can't be told apart by value
	 * alone.
	 */
	public int FRAME_CAR_STOP=2;
	public int FRAME_COUNT_CARSTOP=1;
	public int FRAME_COUNT_CARSTOP2=1;
	public int FRAME_COUNT_CARSTOP3=1;
	public int FRAME_COUNT_CRASH=24;
	public int FRAME_COUNT_DRIVING=3;
	public int FRAME_COUNT_DRIVING_02=3;
	public int FRAME_COUNT_DRIVING_03=3;
	public int FRAME_COUNT_IGNITION=12;
	public int FRAME_COUNT_THROWN=1;
	public int IGNITION=4;
	public int LOOP_COUNT_CARSTOP=1;
	public int LOOP_COUNT_CARSTOP2=1;
	public int LOOP_COUNT_CARSTOP3=1;
	public int LOOP_COUNT_CRASH=1;
	public int LOOP_COUNT_DRIVING=-1;
	public int LOOP_COUNT_DRIVING_02=-1;
	public int LOOP_COUNT_DRIVING_03=-1;
	public int LOOP_COUNT_IGNITION=3;
	public int LOOP_COUNT_THROWN=1;
	public int THROWN=6;
}

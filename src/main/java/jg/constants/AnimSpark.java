/*
 * Holds two three-frame animations, SMALL_SPARKS (0) and BIG_SPARKS (1), both with loop count 1
 * and with durations of 300 and 340.
 */
package jg.constants;

/** Animation constants for Spark. */
public interface AnimSpark {
	public int BIG_SPARKS=1;
	public int DURATION_BIG_SPARKS=340;
	public int DURATION_SMALL_SPARKS=300;
	public int FRAME_COUNT_BIG_SPARKS=3;
	public int FRAME_COUNT_SMALL_SPARKS=3;
	public int LOOP_COUNT_BIG_SPARKS=1;
	public int LOOP_COUNT_SMALL_SPARKS=1;
	public int SMALL_SPARKS=0;
}

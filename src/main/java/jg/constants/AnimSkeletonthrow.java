/*
 * Lists 21 animation ids, 0 to 20 with no gaps or repeats, each with a DURATION_, FRAME_COUNT_ and
 * LOOP_COUNT_ constant of the same suffix. Many actions come in a plain form and a _HAT form, each
 * with its own id and timing, but not every action has both. LOW_BLOCK_HAT has no plain form, and
 * BOX, PEEK, WALK, WALK_FORWARD, BONEFLY and BONEFLY_DEATH have no hat form. The idle pair is
 * IDLE_BOX and IDLE_HAT. Names are sorted alphabetically, not by id.
 */
package jg.constants;

/** Animation constants for Skeletonthrow. */
public interface AnimSkeletonthrow {
	public int BLOCK=3;
	public int BLOCK_HAT=10;
	public int BONEFLY=7;
	/**
	 * BONEFLY_DEATH takes the last id, 20, far from BONEFLY (7), because ids do not follow the
	 * name order.
	 */
	public int BONEFLY_DEATH=20;
	public int BOX=8;
	public int DEFEATED=6;
	public int DEFEATED_HAT=15;
	public int DURATION_BLOCK=500;
	public int DURATION_BLOCK_HAT=500;
	public int DURATION_BONEFLY=400;
	public int DURATION_BONEFLY_DEATH=400;
	public int DURATION_BOX=100;
	public int DURATION_DEFEATED=625;
	/**
	 * DEFEATED_HAT runs much longer than DEFEATED: 13 frames over 1025, against 7 frames over 625.
	 */
	public int DURATION_DEFEATED_HAT=1025;
	public int DURATION_HIT=240;
	public int DURATION_HIT_HAT=400;
	public int DURATION_IDLE_BOX=1650;
	public int DURATION_IDLE_HAT=325;
	/**
	 * LAUGH and LAUGH_HAT both come to 100 per frame (600 / 6 and 800 / 8); the hat form just has
	 * two more frames.
	 */
	public int DURATION_LAUGH=600;
	public int DURATION_LAUGH_HAT=800;
	public int DURATION_LOW_BLOCK_HAT=500;
	public int DURATION_LOW_THROW=600;
	public int DURATION_LOW_THROW_HAT=445;
	/**
	 * PEEK, id 0, is the longest animation here at 3325 over 17 frames, yet it has loop count 1.
	 */
	public int DURATION_PEEK=3325;
	public int DURATION_THROW=370;
	public int DURATION_THROW_HAT=470;
	public int DURATION_WALK=700;
	public int DURATION_WALK_FORWARD=1200;
	public int FRAME_COUNT_BLOCK=4;
	public int FRAME_COUNT_BLOCK_HAT=4;
	public int FRAME_COUNT_BONEFLY=4;
	public int FRAME_COUNT_BONEFLY_DEATH=4;
	public int FRAME_COUNT_BOX=1;
	public int FRAME_COUNT_DEFEATED=7;
	public int FRAME_COUNT_DEFEATED_HAT=13;
	public int FRAME_COUNT_HIT=3;
	public int FRAME_COUNT_HIT_HAT=3;
	public int FRAME_COUNT_IDLE_BOX=17;
	public int FRAME_COUNT_IDLE_HAT=2;
	public int FRAME_COUNT_LAUGH=6;
	public int FRAME_COUNT_LAUGH_HAT=8;
	public int FRAME_COUNT_LOW_BLOCK_HAT=4;
	public int FRAME_COUNT_LOW_THROW=6;
	public int FRAME_COUNT_LOW_THROW_HAT=6;
	public int FRAME_COUNT_PEEK=17;
	public int FRAME_COUNT_THROW=5;
	public int FRAME_COUNT_THROW_HAT=6;
	public int FRAME_COUNT_WALK=6;
	public int FRAME_COUNT_WALK_FORWARD=6;
	public int HIT=5;
	public int HIT_HAT=19;
	public int IDLE_BOX=1;
	public int IDLE_HAT=9;
	public int LAUGH=4;
	public int LAUGH_HAT=12;
	public int LOOP_COUNT_BLOCK=1;
	public int LOOP_COUNT_BLOCK_HAT=1;
	public int LOOP_COUNT_BONEFLY=-1;
	public int LOOP_COUNT_BONEFLY_DEATH=1;
	public int LOOP_COUNT_BOX=1;
	public int LOOP_COUNT_DEFEATED=1;
	public int LOOP_COUNT_DEFEATED_HAT=1;
	public int LOOP_COUNT_HIT=1;
	public int LOOP_COUNT_HIT_HAT=1;
	public int LOOP_COUNT_IDLE_BOX=1;
	public int LOOP_COUNT_IDLE_HAT=-1;
	public int LOOP_COUNT_LAUGH=1;
	public int LOOP_COUNT_LAUGH_HAT=1;
	public int LOOP_COUNT_LOW_BLOCK_HAT=1;
	public int LOOP_COUNT_LOW_THROW=1;
	public int LOOP_COUNT_LOW_THROW_HAT=1;
	public int LOOP_COUNT_PEEK=1;
	public int LOOP_COUNT_THROW=1;
	public int LOOP_COUNT_THROW_HAT=1;
	/**
	 * Only BONEFLY, IDLE_HAT, WALK and WALK_FORWARD use loop count -1. Every other entry, IDLE_BOX
	 * included, uses 1.
	 */
	public int LOOP_COUNT_WALK=-1;
	public int LOOP_COUNT_WALK_FORWARD=-1;
	public int LOW_BLOCK_HAT=16;
	public int LOW_THROW=18;
	public int LOW_THROW_HAT=14;
	public int PEEK=0;
	public int THROW=2;
	public int THROW_HAT=13;
	public int WALK=11;
	public int WALK_FORWARD=17;
}

/*
 * Animation indices for WALL (0) and RAMP (1), each with a loop count of 1, one frame and a
 * duration of 100.
 */
package jg.constants;

public interface AnimBarriers 
{
    static final int WALL = 0;
    static final int RAMP = 1;
    static final int LOOP_COUNT_WALL = 1;
    static final int FRAME_COUNT_WALL = 1;
    static final int DURATION_WALL = 100;
    static final int LOOP_COUNT_RAMP = 1;
    static final int FRAME_COUNT_RAMP = 1;
    static final int DURATION_RAMP = 100;
}

/*
 * Barrel constants: a frame index and the BURNING_BARREL animation index, both 0, plus that
 * animation's loop count, frame count and duration.
 */
package jg.constants;

public interface AnimBarrel 
{
    static final int FRAME_BARREL = 0;
    static final int BURNING_BARREL = 0;
    static final int LOOP_COUNT_BURNING_BARREL = -1;
    static final int FRAME_COUNT_BURNING_BARREL = 4;
    static final int DURATION_BURNING_BARREL = 400;
}

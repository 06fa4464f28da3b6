/*
 * Animation indices 0 to 2 for DEATH, FLY and ATTACK, each with a LOOP_COUNT, FRAME_COUNT and
 * DURATION; FLY alone has loop count -1, the others 1.
 */
package jg.constants;

public interface AnimBat 
{
    static final int DEATH = 0;
    static final int FLY = 1;
    static final int ATTACK = 2;
    static final int LOOP_COUNT_DEATH = 1;
    static final int FRAME_COUNT_DEATH = 5;
    static final int DURATION_DEATH = 280;
    static final int LOOP_COUNT_FLY = -1;
    static final int FRAME_COUNT_FLY = 4;
    static final int DURATION_FLY = 295;
    static final int LOOP_COUNT_ATTACK = 1;
    static final int FRAME_COUNT_ATTACK = 8;
    static final int DURATION_ATTACK = 780;
}

/*
 * Constants for the single one-frame animation TREES at index 0.
 */
package jg.constants;

public interface AnimBg3Frame 
{
    static final int TREES = 0;
    static final int LOOP_COUNT_TREES = 1;
    static final int FRAME_COUNT_TREES = 1;
    static final int DURATION_TREES = 100;
}

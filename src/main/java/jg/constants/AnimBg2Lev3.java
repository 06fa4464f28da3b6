/*
 * Constants for one background set: animation indices 0 to 8, a LOOP_COUNT, FRAME_COUNT and
 * DURATION for each, and FRAME_ indices with values of their own.
 */
package jg.constants;

public interface AnimBg2Lev3 
{
    static final int BG1 = 0;
    static final int BG2 = 1;
    static final int BG3 = 2;
    static final int BG4 = 3;
    static final int BG5 = 4;
    static final int SLUGS = 5;
    static final int EDGE_REVERSE = 6;
    static final int EDGE = 7;
    static final int VOLCANO_EXPLODE = 8;
    static final int LOOP_COUNT_BG1 = 1;
    static final int FRAME_COUNT_BG1 = 1;
    static final int DURATION_BG1 = 100;
    static final int LOOP_COUNT_BG2 = 1;
    static final int FRAME_COUNT_BG2 = 1;
    static final int DURATION_BG2 = 100;
    static final int LOOP_COUNT_BG3 = 1;
    static final int FRAME_COUNT_BG3 = 1;
    static final int DURATION_BG3 = 100;
    static final int LOOP_COUNT_BG4 = 1;
    static final int FRAME_COUNT_BG4 = 1;
    static final int DURATION_BG4 = 100;
    static final int LOOP_COUNT_BG5 = 1;
    static final int FRAME_COUNT_BG5 = 1;
    static final int DURATION_BG5 = 100;
    static final int LOOP_COUNT_SLUGS = -1;
    static final int FRAME_COUNT_SLUGS = 9;
    static final int DURATION_SLUGS = 4800;
    static final int LOOP_COUNT_EDGE_REVERSE = 1;
    static final int FRAME_COUNT_EDGE_REVERSE = 1;
    static final int DURATION_EDGE_REVERSE = 100;
    static final int LOOP_COUNT_EDGE = 1;
    static final int FRAME_COUNT_EDGE = 1;
    static final int DURATION_EDGE = 100;
    static final int LOOP_COUNT_VOLCANO_EXPLODE = -1;
    static final int FRAME_COUNT_VOLCANO_EXPLODE = 22;
    static final int DURATION_VOLCANO_EXPLODE = 6230;
    /**
     * FRAME_BG1 to FRAME_BG5 match the animation indices 0 to 4, but FRAME_EDGE_REVERSE and
     * FRAME_EDGE are 15 and 16 while EDGE_REVERSE and EDGE are 6 and 7, so a FRAME_ name cannot
     * stand in for its animation name.
     */
    static final int FRAME_BG1 = 0;
    static final int FRAME_BG2 = 1;
    static final int FRAME_BG3 = 2;
    static final int FRAME_BG4 = 3;
    static final int FRAME_BG5 = 4;
    /**
     * FRAME_GREENLAKE and FRAME_GREENLAKE_ONLY have no animation index of the same name.
     */
    static final int FRAME_GREENLAKE = 14;
    static final int FRAME_EDGE_REVERSE = 15;
    static final int FRAME_EDGE = 16;
    static final int FRAME_GREENLAKE_ONLY = 26;
}

/*
 * Constants for a level background: 24 animation indices, 0 to 23, each with a LOOP_COUNT,
 * FRAME_COUNT and DURATION, and 14 FRAME_ indices, 0 to 13.
 */
package jg.constants;

public interface AnimBgLev4 
{
    /**
     * BG1 to BG6 are 0 to 5 and BG7 to BG10 are 7 to 10; the gap at 6 is GROUND, declared further
     * down.
     */
    static final int BG1 = 0;
    static final int BG2 = 1;
    static final int BG3 = 2;
    static final int BG4 = 3;
    static final int BG5 = 4;
    static final int BG6 = 5;
    static final int BG7 = 7;
    static final int BG8 = 8;
    static final int BG9 = 9;
    static final int BG10 = 10;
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
    static final int LOOP_COUNT_BG6 = 1;
    static final int FRAME_COUNT_BG6 = 1;
    static final int DURATION_BG6 = 100;
    /**
     * GROUND's timing constants sit among the BG entries, while its index is declared later.
     */
    static final int LOOP_COUNT_GROUND = 1;
    static final int FRAME_COUNT_GROUND = 1;
    static final int DURATION_GROUND = 100;
    static final int LOOP_COUNT_BG7 = 1;
    static final int FRAME_COUNT_BG7 = 1;
    static final int DURATION_BG7 = 100;
    static final int LOOP_COUNT_BG8 = 1;
    static final int FRAME_COUNT_BG8 = 1;
    static final int DURATION_BG8 = 100;
    static final int LOOP_COUNT_BG9 = 1;
    static final int FRAME_COUNT_BG9 = 1;
    static final int DURATION_BG9 = 100;
    static final int LOOP_COUNT_BG10 = 1;
    static final int FRAME_COUNT_BG10 = 1;
    static final int DURATION_BG10 = 100;
    static final int LOOP_COUNT_TORCH_SMALL = -1;
    static final int FRAME_COUNT_TORCH_SMALL = 5;
    static final int DURATION_TORCH_SMALL = 400;
    static final int LOOP_COUNT_GATE_OPEN = 1;
    static final int FRAME_COUNT_GATE_OPEN = 10;
    static final int DURATION_GATE_OPEN = 870;
    static final int LOOP_COUNT_GATE_CLOSE = 1;
    static final int FRAME_COUNT_GATE_CLOSE = 5;
    static final int DURATION_GATE_CLOSE = 380;
    static final int LOOP_COUNT_STATUE = 1;
    static final int FRAME_COUNT_STATUE = 1;
    static final int DURATION_STATUE = 100;
    static final int LOOP_COUNT_HIT = 1;
    static final int FRAME_COUNT_HIT = 5;
    static final int DURATION_HIT = 925;
    /**
     * The casting animations differ: LAVAZOMBIE_CAST_LEFT has 7 frames and duration 1020, while
     * LAVAZOMBIE_CAST_RIGHT and both LIGHTNING_CAST animations have 6 frames and 950.
     */
    static final int LOOP_COUNT_LAVAZOMBIE_CAST_LEFT = 1;
    static final int FRAME_COUNT_LAVAZOMBIE_CAST_LEFT = 7;
    static final int DURATION_LAVAZOMBIE_CAST_LEFT = 1020;
    static final int LOOP_COUNT_LAVAZOMBIE_CAST_RIGHT = 1;
    static final int FRAME_COUNT_LAVAZOMBIE_CAST_RIGHT = 6;
    static final int DURATION_LAVAZOMBIE_CAST_RIGHT = 950;
    static final int LOOP_COUNT_LIGHTNING_STRIKE = 1;
    static final int FRAME_COUNT_LIGHTNING_STRIKE = 24;
    static final int DURATION_LIGHTNING_STRIKE = 2510;
    static final int LOOP_COUNT_STATUE_TRANSFORMS_DAD = 1;
    static final int FRAME_COUNT_STATUE_TRANSFORMS_DAD = 13;
    static final int DURATION_STATUE_TRANSFORMS_DAD = 1570;
    static final int LOOP_COUNT_STATUE_POSSESSED_AWAKEN = 1;
    static final int FRAME_COUNT_STATUE_POSSESSED_AWAKEN = 10;
    static final int DURATION_STATUE_POSSESSED_AWAKEN = 1975;
    static final int LOOP_COUNT_STATUE_CRUMBLE = 1;
    static final int FRAME_COUNT_STATUE_CRUMBLE = 19;
    static final int DURATION_STATUE_CRUMBLE = 1545;
    /**
     * The numbers in FRAME_SET_PIECE names do not follow their values: _01 is 0, _03 is 1, _02 is
     * 2, and _04 and _05 are 7 and 8.
     */
    static final int FRAME_SET_PIECE_WALL_COPY002 = 5;
    static final int FRAME_SET_PIECE_WALL = 4;
    static final int FRAME_SET_PIECE_TUNNEL = 3;
    static final int FRAME_SET_PIECE_MORE_TUNNELS = 9;
    static final int FRAME_SET_PIECE_05 = 8;
    static final int FRAME_SET_PIECE_04 = 7;
    static final int FRAME_GROUND = 6;
    static final int FRAME_SET_PIECE_CORNER = 10;
    static final int FRAME_SET_PIECE_01 = 0;
    static final int FRAME_SET_PIECE_03 = 1;
    static final int FRAME_SET_PIECE_02 = 2;
    static final int FRAME_GATE = 11;
    static final int FRAME_GROUND_MERGE = 12;
    static final int FRAME_STATUE = 13;
    /**
     * GROUND and FRAME_GROUND are both 6, but from 11 upward animation and frame values of the
     * same name differ; e.g. STATUE is 23 while FRAME_STATUE is 13, and GATE_OPEN and GATE_CLOSE
     * are 12 and 13 while FRAME_GATE is 11.
     */
    static final int GROUND = 6;
    static final int TORCH_SMALL = 11;
    static final int GATE_OPEN = 12;
    static final int GATE_CLOSE = 13;
    /**
     * Values 14 to 23 are declared out of order: STATUE 23 and HIT 20 come before the statue and
     * lava animations 14 to 17 and 19, LIGHTNING_STRIKE 18 follows STATUE_CRUMBLE 19, and the
     * lightning casts 21 and 22 come last.
     */
    static final int STATUE = 23;
    static final int HIT = 20;
    static final int STATUE_TRANSFORMS_DAD = 14;
    static final int STATUE_POSSESSED_AWAKEN = 15;
    static final int LAVAZOMBIE_CAST_LEFT = 16;
    static final int LAVAZOMBIE_CAST_RIGHT = 17;
    static final int STATUE_CRUMBLE = 19;
    static final int LIGHTNING_STRIKE = 18;
    static final int LIGHTNING_CAST_LEFT = 21;
    static final int LIGHTNING_CAST_RIGHT = 22;
    static final int DURATION_LIGHTNING_CAST_LEFT = 950;
    static final int LOOP_COUNT_LIGHTNING_CAST_LEFT = 1;
    static final int FRAME_COUNT_LIGHTNING_CAST_LEFT = 6;
    static final int DURATION_LIGHTNING_CAST_RIGHT = 950;
    static final int LOOP_COUNT_LIGHTNING_CAST_RIGHT = 1;
    static final int FRAME_COUNT_LIGHTNING_CAST_RIGHT = 6;
}

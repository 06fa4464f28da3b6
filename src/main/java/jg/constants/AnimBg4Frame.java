/*
 * Constants for a background set: animation indices 0 to 9 with a LOOP_COUNT, FRAME_COUNT and
 * DURATION for each, plus FRAME_ indices, declared in mixed order.
 */
package jg.constants;

public interface AnimBg4Frame
{
    /**
     * Animation indices: the three parked cars are 0 to 2, WINDSHIELD_ZOMBIE 3, DRIVE_IN_SIGN 4,
     * LEVEL1END 5, WINDSHIELDRETRACT 6, BROKENSHIELD_ZOMBIE 7, WINDSHIELD_BROKEN_DONE 8 and
     * WINDSHIELD_ZOMBIE_DEATH 9.
     */
    static final int CAR3_PARKED = 0;
    static final int CAR2_PARKED = 1;
    static final int CAR1_PARKED = 2;
    static final int LEVEL1END = 5;
    /**
     * FRAME_ values take 0 to 9, 11 and 12, and overlap the animation values; e.g. FRAME_CAR2 and
     * LEVEL1END are both 5, and FRAME_DRIVE_IN_SIGN is 9 while DRIVE_IN_SIGN is 4.
     */
    static final int FRAME_PARKLOT1 = 0;
    static final int FRAME_CAR1 = 4;
    static final int FRAME_PARKLOT2 = 1;
    static final int FRAME_CAR2 = 5;
    static final int FRAME_CAR3 = 6;
    static final int FRAME_MOVIELA = 7;
    static final int FRAME_RAIL_HOLE = 11;
    static final int LOOP_COUNT_CAR3_PARKED = 1;
    static final int FRAME_COUNT_CAR3_PARKED = 1;
    static final int DURATION_CAR3_PARKED = 100;
    static final int LOOP_COUNT_CAR2_PARKED = 1;
    static final int FRAME_COUNT_CAR2_PARKED = 1;
    static final int DURATION_CAR2_PARKED = 100;
    static final int LOOP_COUNT_CAR1_PARKED = 1;
    static final int FRAME_COUNT_CAR1_PARKED = 1;
    static final int DURATION_CAR1_PARKED = 100;
    static final int LOOP_COUNT_LEVEL1END = 1;
    static final int FRAME_COUNT_LEVEL1END = 1;
    static final int DURATION_LEVEL1END = 100;
    /**
     * FRAME_FENCE1 is 3 and FRAME_FENCE2 is 2, the reverse of their name order.
     */
    static final int FRAME_FENCE1 = 3;
    static final int FRAME_FENCE2 = 2;
    static final int WINDSHIELD_ZOMBIE = 3;
    static final int WINDSHIELD_BROKEN_DONE = 8;
    static final int WINDSHIELDRETRACT = 6;
    static final int DRIVE_IN_SIGN = 4;
    static final int WINDSHIELD_ZOMBIE_DEATH = 9;
    static final int BROKENSHIELD_ZOMBIE = 7;
    static final int FRAME_MOVIESIGN = 8;
    static final int FRAME_DRIVE_IN_SIGN = 9;
    static final int FRAME_SEWER = 12;
    static final int LOOP_COUNT_BROKENSHIELD_ZOMBIE = 1;
    static final int FRAME_COUNT_BROKENSHIELD_ZOMBIE = 18;
    static final int DURATION_BROKENSHIELD_ZOMBIE = 2100;
    static final int LOOP_COUNT_WINDSHIELDRETRACT = 1;
    static final int FRAME_COUNT_WINDSHIELDRETRACT = 6;
    static final int DURATION_WINDSHIELDRETRACT = 600;
    static final int LOOP_COUNT_DRIVE_IN_SIGN = -1;
    static final int FRAME_COUNT_DRIVE_IN_SIGN = 6;
    static final int DURATION_DRIVE_IN_SIGN = 1325;
    static final int LOOP_COUNT_WINDSHIELD_ZOMBIE = 1;
    static final int FRAME_COUNT_WINDSHIELD_ZOMBIE = 18;
    static final int DURATION_WINDSHIELD_ZOMBIE = 1975;
    static final int LOOP_COUNT_WINDSHIELD_BROKEN_DONE = 1;
    static final int FRAME_COUNT_WINDSHIELD_BROKEN_DONE = 1;
    static final int DURATION_WINDSHIELD_BROKEN_DONE = 100;
    static final int DURATION_WINDSHIELD_ZOMBIE_DEATH = 1020;
    static final int FRAME_COUNT_WINDSHIELD_ZOMBIE_DEATH = 10;
    static final int LOOP_COUNT_WINDSHIELD_ZOMBIE_DEATH = 1;
}

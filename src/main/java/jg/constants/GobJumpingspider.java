/*
 * Twenty-two int constants covering 0 to 21 once each; every value is the name's number minus one
 * except from JUMPINGSPIDER_006 onward and for JUMPINGSPIDER_022.
 */
package jg.constants;

public interface GobJumpingspider {
    int JUMPINGSPIDER_001 = 0;

    int JUMPINGSPIDER_002 = 1;

    int JUMPINGSPIDER_003 = 2;

    int JUMPINGSPIDER_004 = 3;

    int JUMPINGSPIDER_005 = 4;

    int JUMPINGSPIDER_006 = 6;

    int JUMPINGSPIDER_007 = 7;

    int JUMPINGSPIDER_008 = 8;

    int JUMPINGSPIDER_009 = 9;

    int JUMPINGSPIDER_010 = 10;

    int JUMPINGSPIDER_011 = 11;

    int JUMPINGSPIDER_012 = 12;

    int JUMPINGSPIDER_013 = 13;

    int JUMPINGSPIDER_014 = 14;

    int JUMPINGSPIDER_015 = 15;

    int JUMPINGSPIDER_016 = 16;

    int JUMPINGSPIDER_017 = 17;

    int JUMPINGSPIDER_018 = 18;

    int JUMPINGSPIDER_019 = 19;

    int JUMPINGSPIDER_020 = 20;

    int JUMPINGSPIDER_021 = 21;

    /**
     * JUMPINGSPIDER_022 takes 5, the value skipped between JUMPINGSPIDER_005 (4) and
     * JUMPINGSPIDER_006 (6).
     */
    int JUMPINGSPIDER_022 = 5;
}

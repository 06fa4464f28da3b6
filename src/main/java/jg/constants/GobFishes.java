/*
 * Forty-two int constants covering 0 to 41, each value used once. Up to FISHES_018, a name's value
 * is its number minus one, but FISHES_019 is 19 and there is no FISHES_020.
 */
package jg.constants;

public interface GobFishes {
    int FISHES_001 = 0;

    int FISHES_002 = 1;

    int FISHES_003 = 2;

    int FISHES_004 = 3;

    int FISHES_005 = 4;

    int FISHES_006 = 5;

    int FISHES_007 = 6;

    int FISHES_008 = 7;

    int FISHES_009 = 8;

    int FISHES_010 = 9;

    int FISHES_011 = 10;

    int FISHES_012 = 11;

    int FISHES_013 = 12;

    int FISHES_014 = 13;

    int FISHES_015 = 14;

    int FISHES_016 = 15;

    int FISHES_017 = 16;

    int FISHES_018 = 17;

    int FISHES_019 = 19;

    int FISHES_021 = 21;

    int FISHES_022 = 22;

    int FISHES_023 = 23;

    int FISHES_024 = 24;

    int FISHES_025 = 25;

    int FISHES_026 = 26;

    int FISHES_027 = 27;

    int FISHES_028 = 28;

    int FISHES_029 = 29;

    /**
     * FISHES_030 takes 18, the value skipped between FISHES_018 (17) and FISHES_019 (19).
     */
    int FISHES_030 = 18;

    int FISHES_031 = 30;

    int FISHES_032 = 31;

    int FISHES_033 = 32;

    int FISHES_034 = 33;

    int FISHES_035 = 34;

    int FISHES_036 = 35;

    int FISHES_037 = 36;

    /**
     * FISHES_038 fills the other hole, 20, while its neighbours go on from 36 to 37.
     */
    int FISHES_038 = 20;

    int FISHES_039 = 37;

    int FISHES_040 = 38;

    int FISHES_041 = 39;

    int FISHES_042 = 40;

    int FISHES_043 = 41;
}

/*
 * Declares 48 int constants, with suffix 035 absent, whose values cover 0 through 47 exactly once.
 * The order only partly follows the suffixes: the first two names swap 1 and 0, and blocks such as
 * 3 and 4, or 15 through 22, are placed later in the list.
 */
package jg.constants;

public interface GobMissAmberdyce2 {
    int MISS_AMBERDYCE2_001 = 1;
    int MISS_AMBERDYCE2_002 = 0;
    int MISS_AMBERDYCE2_003 = 2;
    int MISS_AMBERDYCE2_004 = 14;
    int MISS_AMBERDYCE2_005 = 5;
    int MISS_AMBERDYCE2_006 = 6;
    int MISS_AMBERDYCE2_007 = 7;
    int MISS_AMBERDYCE2_008 = 8;
    int MISS_AMBERDYCE2_009 = 9;
    int MISS_AMBERDYCE2_010 = 10;
    int MISS_AMBERDYCE2_011 = 11;
    int MISS_AMBERDYCE2_012 = 12;
    int MISS_AMBERDYCE2_013 = 13;
    /**
     * MISS_AMBERDYCE2_014 jumps to 28, and the next five names take 23 to 27 with 26 and 27
     * swapped, so 018 is 27 and 019 is 26.
     */
    int MISS_AMBERDYCE2_014 = 28;
    int MISS_AMBERDYCE2_015 = 23;
    int MISS_AMBERDYCE2_016 = 24;
    int MISS_AMBERDYCE2_017 = 25;
    int MISS_AMBERDYCE2_018 = 27;
    int MISS_AMBERDYCE2_019 = 26;
    int MISS_AMBERDYCE2_020 = 39;
    int MISS_AMBERDYCE2_021 = 40;
    int MISS_AMBERDYCE2_022 = 41;
    int MISS_AMBERDYCE2_023 = 42;
    int MISS_AMBERDYCE2_024 = 15;
    int MISS_AMBERDYCE2_025 = 20;
    int MISS_AMBERDYCE2_026 = 21;
    int MISS_AMBERDYCE2_027 = 22;
    int MISS_AMBERDYCE2_028 = 3;
    int MISS_AMBERDYCE2_029 = 4;
    int MISS_AMBERDYCE2_030 = 16;
    int MISS_AMBERDYCE2_031 = 17;
    int MISS_AMBERDYCE2_032 = 18;
    int MISS_AMBERDYCE2_033 = 19;
    int MISS_AMBERDYCE2_034 = 29;
    int MISS_AMBERDYCE2_036 = 30;
    int MISS_AMBERDYCE2_037 = 31;
    int MISS_AMBERDYCE2_038 = 32;
    int MISS_AMBERDYCE2_039 = 33;
    int MISS_AMBERDYCE2_040 = 34;
    int MISS_AMBERDYCE2_041 = 35;
    int MISS_AMBERDYCE2_042 = 36;
    int MISS_AMBERDYCE2_043 = 37;
    int MISS_AMBERDYCE2_044 = 38;
    int MISS_AMBERDYCE2_045 = 43;
    int MISS_AMBERDYCE2_046 = 44;
    int MISS_AMBERDYCE2_047 = 45;
    int MISS_AMBERDYCE2_048 = 46;
    int MISS_AMBERDYCE2_049 = 47;
}

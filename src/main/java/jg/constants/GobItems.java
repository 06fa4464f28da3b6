/*
 * Forty-five int constants whose values are a permutation of 0 to 44. There is no ITEMS_001, and
 * the names also skip 031 to 033, 035, 045 and 050 to 055, while the values run without a gap.
 */
package jg.constants;

public interface GobItems {
    int ITEMS_002 = 12;

    int ITEMS_003 = 24;

    int ITEMS_004 = 25;

    int ITEMS_005 = 26;

    int ITEMS_006 = 34;

    int ITEMS_007 = 1;

    int ITEMS_008 = 27;

    /**
     * ITEMS_009 holds the highest value, 44.
     */
    int ITEMS_009 = 44;

    int ITEMS_010 = 13;

    int ITEMS_011 = 14;

    int ITEMS_012 = 2;

    int ITEMS_013 = 16;

    int ITEMS_014 = 15;

    int ITEMS_015 = 17;

    int ITEMS_016 = 18;

    int ITEMS_017 = 3;

    int ITEMS_018 = 19;

    int ITEMS_019 = 20;

    int ITEMS_020 = 21;

    int ITEMS_021 = 22;

    int ITEMS_022 = 23;

    /**
     * ITEMS_023 holds the lowest value, 0.
     */
    int ITEMS_023 = 0;

    int ITEMS_024 = 28;

    int ITEMS_025 = 29;

    int ITEMS_026 = 30;

    int ITEMS_027 = 4;

    int ITEMS_028 = 5;

    int ITEMS_029 = 6;

    int ITEMS_030 = 7;

    int ITEMS_034 = 31;

    int ITEMS_036 = 33;

    int ITEMS_037 = 32;

    int ITEMS_038 = 11;

    int ITEMS_039 = 9;

    int ITEMS_040 = 10;

    int ITEMS_041 = 35;

    int ITEMS_042 = 36;

    int ITEMS_043 = 37;

    int ITEMS_044 = 38;

    int ITEMS_046 = 39;

    int ITEMS_047 = 40;

    int ITEMS_048 = 41;

    int ITEMS_049 = 42;

    int ITEMS_056 = 8;

    int ITEMS_057 = 43;
}

/*
 * Twenty-nine int constants whose values are a permutation of 0 to 28; the names are numbered with
 * gaps and out of step with the values, for example FLAMEHEAD_006 is 0.
 */
package jg.constants;

public interface GobFlamehead {
    int FLAMEHEAD_001 = 5;

    int FLAMEHEAD_002 = 6;

    int FLAMEHEAD_003 = 3;

    int FLAMEHEAD_004 = 4;

    int FLAMEHEAD_005 = 2;

    int FLAMEHEAD_006 = 0;

    /**
     * FLAMEHEAD_007 and FLAMEHEAD_009 hold 26 and 27, above the run 7 to 25 that starts at
     * FLAMEHEAD_026.
     */
    int FLAMEHEAD_007 = 26;

    int FLAMEHEAD_008 = 1;

    int FLAMEHEAD_009 = 27;

    int FLAMEHEAD_026 = 7;

    int FLAMEHEAD_029 = 8;

    int FLAMEHEAD_030 = 9;

    int FLAMEHEAD_031 = 10;

    int FLAMEHEAD_032 = 11;

    int FLAMEHEAD_033 = 12;

    int FLAMEHEAD_034 = 13;

    int FLAMEHEAD_035 = 14;

    int FLAMEHEAD_036 = 15;

    int FLAMEHEAD_037 = 16;

    int FLAMEHEAD_039 = 17;

    int FLAMEHEAD_040 = 18;

    int FLAMEHEAD_041 = 19;

    int FLAMEHEAD_042 = 20;

    int FLAMEHEAD_043 = 21;

    int FLAMEHEAD_047 = 22;

    int FLAMEHEAD_052 = 23;

    int FLAMEHEAD_054 = 24;

    int FLAMEHEAD_055 = 25;

    /**
     * FLAMEHEAD_058 holds the highest value, 28.
     */
    int FLAMEHEAD_058 = 28;
}

/*
 * Fifty-four int constants whose values are a permutation of 0 to 53. The first nine names hold 38
 * to 46. From GIRLZOMBIE_010 to GIRLZOMBIE_040 the values count up from 0, so each value there is
 * the name's number minus ten; GIRLZOMBIE_040, for example, is 30.
 */
package jg.constants;

public interface GobGirlzombie {
    int GIRLZOMBIE_001 = 38;

    int GIRLZOMBIE_002 = 39;

    int GIRLZOMBIE_003 = 40;

    int GIRLZOMBIE_004 = 41;

    int GIRLZOMBIE_005 = 42;

    int GIRLZOMBIE_006 = 43;

    int GIRLZOMBIE_007 = 44;

    int GIRLZOMBIE_008 = 45;

    int GIRLZOMBIE_009 = 46;

    int GIRLZOMBIE_010 = 0;

    int GIRLZOMBIE_011 = 1;

    int GIRLZOMBIE_012 = 2;

    int GIRLZOMBIE_013 = 3;

    int GIRLZOMBIE_014 = 4;

    int GIRLZOMBIE_015 = 5;

    int GIRLZOMBIE_016 = 6;

    int GIRLZOMBIE_017 = 7;

    int GIRLZOMBIE_018 = 8;

    int GIRLZOMBIE_019 = 9;

    int GIRLZOMBIE_020 = 10;

    int GIRLZOMBIE_021 = 11;

    int GIRLZOMBIE_022 = 12;

    int GIRLZOMBIE_023 = 13;

    int GIRLZOMBIE_024 = 14;

    int GIRLZOMBIE_025 = 15;

    int GIRLZOMBIE_026 = 16;

    int GIRLZOMBIE_027 = 17;

    int GIRLZOMBIE_028 = 18;

    int GIRLZOMBIE_029 = 19;

    int GIRLZOMBIE_030 = 20;

    int GIRLZOMBIE_031 = 21;

    int GIRLZOMBIE_032 = 22;

    int GIRLZOMBIE_033 = 23;

    int GIRLZOMBIE_034 = 24;

    int GIRLZOMBIE_035 = 25;

    int GIRLZOMBIE_036 = 26;

    int GIRLZOMBIE_037 = 27;

    int GIRLZOMBIE_038 = 28;

    int GIRLZOMBIE_039 = 29;

    int GIRLZOMBIE_040 = 30;

    /**
     * GIRLZOMBIE_041 jumps to 53, the highest value, and the run picks up again at 31 on the next
     * name.
     */
    int GIRLZOMBIE_041 = 53;

    int GIRLZOMBIE_042 = 31;

    int GIRLZOMBIE_043 = 32;

    int GIRLZOMBIE_044 = 33;

    int GIRLZOMBIE_045 = 34;

    /**
     * The block 35 to 37 is assigned in reverse name order: GIRLZOMBIE_046 is 37, GIRLZOMBIE_048
     * is 36 and GIRLZOMBIE_049 is 35, while GIRLZOMBIE_047 takes 47 between them.
     */
    int GIRLZOMBIE_046 = 37;

    int GIRLZOMBIE_047 = 47;

    int GIRLZOMBIE_048 = 36;

    int GIRLZOMBIE_049 = 35;

    /**
     * From here the values run 48 to 52, following the 47 held by GIRLZOMBIE_047.
     */
    int GIRLZOMBIE_050 = 48;

    int GIRLZOMBIE_051 = 49;

    int GIRLZOMBIE_052 = 50;

    int GIRLZOMBIE_053 = 51;

    int GIRLZOMBIE_054 = 52;
}

/*
 * Eighty-four int constants whose values are a permutation of 0 to 83. Names are numbered 001 to
 * 043 and 062 to 101, with none from 044 to 061, plus one name carrying a suffix. The numbers in
 * the names do not track the values, so any range has to be read from the values themselves and
 * not inferred from the names.
 */
package jg.constants;

public interface GobHellhound {
    int HELLHOUND_001 = 0;

    /**
     * HELLHOUND_002 is 42, not 1; the values 1 and 2 belong to HELLHOUND_080 and HELLHOUND_081
     * further down.
     */
    int HELLHOUND_002 = 42;

    int HELLHOUND_003 = 3;

    int HELLHOUND_004 = 13;

    int HELLHOUND_005 = 14;

    int HELLHOUND_006 = 15;

    int HELLHOUND_007 = 16;

    int HELLHOUND_008 = 19;

    int HELLHOUND_009 = 20;

    int HELLHOUND_010 = 21;

    int HELLHOUND_011 = 22;

    int HELLHOUND_012 = 23;

    int HELLHOUND_013 = 24;

    int HELLHOUND_014 = 25;

    int HELLHOUND_015 = 26;

    int HELLHOUND_016 = 27;

    int HELLHOUND_017 = 28;

    int HELLHOUND_018 = 31;

    int HELLHOUND_019 = 32;

    int HELLHOUND_020 = 33;

    int HELLHOUND_021 = 34;

    /**
     * HELLHOUND_022 takes 65, and the run 66 to 83 goes on from HELLHOUND_026.
     */
    int HELLHOUND_022 = 65;

    int HELLHOUND_023 = 35;

    int HELLHOUND_024 = 29;

    int HELLHOUND_025 = 30;

    int HELLHOUND_026 = 66;

    int HELLHOUND_027 = 67;

    int HELLHOUND_028 = 68;

    int HELLHOUND_029 = 69;

    int HELLHOUND_030 = 70;

    int HELLHOUND_031 = 71;

    int HELLHOUND_032 = 72;

    int HELLHOUND_033 = 73;

    int HELLHOUND_034 = 74;

    int HELLHOUND_035 = 75;

    int HELLHOUND_036 = 76;

    int HELLHOUND_037 = 77;

    int HELLHOUND_038 = 78;

    int HELLHOUND_039 = 79;

    int HELLHOUND_040 = 80;

    int HELLHOUND_041 = 81;

    int HELLHOUND_042 = 82;

    int HELLHOUND_043 = 83;

    /**
     * The values 36 to 53 sit in this block, except 42, which is HELLHOUND_002, and 44, which is
     * HELLHOUND_082.
     */
    int HELLHOUND_062 = 36;

    int HELLHOUND_063 = 37;

    int HELLHOUND_064 = 38;

    int HELLHOUND_065 = 39;

    int HELLHOUND_066 = 40;

    int HELLHOUND_067 = 41;

    int HELLHOUND_068 = 43;

    int HELLHOUND_069 = 45;

    int HELLHOUND_070 = 46;

    int HELLHOUND_071 = 47;

    int HELLHOUND_072 = 48;

    int HELLHOUND_073 = 49;

    int HELLHOUND_074 = 50;

    int HELLHOUND_075 = 51;

    int HELLHOUND_076 = 52;

    int HELLHOUND_077 = 53;

    int HELLHOUND_078 = 17;

    int HELLHOUND_079 = 18;

    int HELLHOUND_080 = 1;

    int HELLHOUND_081 = 2;

    int HELLHOUND_082 = 44;

    int HELLHOUND_083 = 54;

    int HELLHOUND_084 = 55;

    int HELLHOUND_085 = 56;

    int HELLHOUND_086 = 57;

    int HELLHOUND_087 = 58;

    int HELLHOUND_088 = 59;

    int HELLHOUND_089 = 60;

    int HELLHOUND_090 = 61;

    int HELLHOUND_091 = 62;

    int HELLHOUND_092 = 63;

    int HELLHOUND_093 = 64;

    /**
     * The values 4 to 12 come from this tail: HELLHOUND_094 is 4, HELLHOUND_101 and its second
     * part are 5 and 6, and HELLHOUND_095 to HELLHOUND_100 are 7 to 12.
     */
    int HELLHOUND_094 = 4;

    int HELLHOUND_095 = 7;

    int HELLHOUND_096 = 8;

    int HELLHOUND_097 = 9;

    int HELLHOUND_098 = 10;

    int HELLHOUND_099 = 11;

    int HELLHOUND_100 = 12;

    int HELLHOUND_101 = 5;

    /**
     * Holds 6, one above HELLHOUND_101.
     */
    int HELLHOUND_101_SPLIT_PART2 = 6;
}

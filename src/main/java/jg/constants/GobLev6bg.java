/*
 * Declares 120 integer constants whose values cover 0 to 119 with no repeats. They are listed in
 * name order rather than value order, so the lowest values, 0, 1 and 3, sit near the end at
 * UNNAMED_123, UNNAMED_120 and UNNAMED_122. Like every interface field they are public static
 * final compile-time constants, copied into the classes that read them, which only see a changed
 * value after recompiling. The next unused value that keeps the range without gaps is 120.
 */
package jg.constants;

public interface GobLev6bg {
    /**
     * These split names start at 2 and 5, while UNNAMED_004 is 7 and its SPLIT_PART2 is 9, so a
     * split name is not always its base value plus one.
     */
    public static final int UNNAMED_001_SPLIT_PART2 = 2;
    public static final int UNNAMED_002_SPLIT_PART2 = 5;
    public static final int UNNAMED_003 = 10;
    public static final int UNNAMED_004 = 7;
    public static final int UNNAMED_004_SPLIT_PART2 = 9;
    public static final int UNNAMED_005 = 54;
    public static final int UNNAMED_006 = 60;
    public static final int UNNAMED_009 = 69;
    public static final int UNNAMED_010_SPLIT_PART2 = 15;
    public static final int UNNAMED_013 = 19;
    public static final int UNNAMED_014 = 63;
    /**
     * UNNAMED_015 to UNNAMED_022 give the contiguous run 48 to 53, even though the suffixes jump
     * from 016 to 019.
     */
    public static final int UNNAMED_015 = 48;
    public static final int UNNAMED_016 = 49;
    public static final int UNNAMED_019 = 50;
    public static final int UNNAMED_020 = 51;
    public static final int UNNAMED_021 = 52;
    public static final int UNNAMED_022 = 53;
    public static final int UNNAMED_023 = 30;
    public static final int UNNAMED_024 = 12;
    public static final int UNNAMED_025 = 8;
    public static final int UNNAMED_026 = 55;
    public static final int UNNAMED_027 = 31;
    public static final int UNNAMED_028 = 32;
    public static final int UNNAMED_029 = 33;
    public static final int UNNAMED_030 = 35;
    public static final int UNNAMED_031 = 61;
    public static final int UNNAMED_032 = 80;
    public static final int UNNAMED_033 = 62;
    public static final int UNNAMED_034 = 41;
    public static final int UNNAMED_035 = 64;
    public static final int UNNAMED_036 = 93;
    public static final int UNNAMED_037 = 68;
    public static final int UNNAMED_038 = 76;
    public static final int UNNAMED_039 = 58;
    public static final int UNNAMED_039_SPLIT_PART2 = 59;
    public static final int UNNAMED_041 = 25;
    public static final int UNNAMED_042 = 26;
    public static final int UNNAMED_043 = 34;
    /**
     * UNNAMED_044 is 104, the largest value below the in-order run that UNNAMED_106 starts at 105.
     */
    public static final int UNNAMED_044 = 104;
    public static final int UNNAMED_045 = 84;
    public static final int UNNAMED_046 = 23;
    public static final int UNNAMED_047_SPLIT_PART2 = 17;
    public static final int UNNAMED_049 = 20;
    public static final int UNNAMED_050 = 27;
    public static final int UNNAMED_051 = 28;
    public static final int UNNAMED_052 = 11;
    /**
     * UNNAMED_052 is 11, while its two SPLIT_PART2 variants are 36 and 37, so split names can sit
     * far from their base value.
     */
    public static final int UNNAMED_052_SPLIT_PART2 = 36;
    public static final int UNNAMED_052_SPLIT_PART2_SPLIT_PART2 = 37;
    public static final int UNNAMED_053 = 67;
    public static final int UNNAMED_054 = 44;
    public static final int UNNAMED_055 = 46;
    public static final int UNNAMED_056 = 47;
    public static final int UNNAMED_057 = 42;
    /**
     * This is 43, one above UNNAMED_057 at 42, even though its name carries the split suffix
     * twice.
     */
    public static final int UNNAMED_057_SPLIT_PART2_SPLIT_PART2 = 43;
    public static final int UNNAMED_058 = 29;
    public static final int UNNAMED_059 = 45;
    public static final int UNNAMED_060 = 22;
    public static final int UNNAMED_061 = 21;
    public static final int UNNAMED_062 = 4;
    public static final int UNNAMED_063 = 24;
    public static final int UNNAMED_064 = 38;
    public static final int UNNAMED_065 = 39;
    public static final int UNNAMED_065_SPLIT_PART2 = 40;
    public static final int UNNAMED_066 = 18;
    public static final int UNNAMED_067 = 77;
    public static final int UNNAMED_068 = 75;
    public static final int UNNAMED_069_SPLIT_PART2 = 13;
    public static final int UNNAMED_070 = 70;
    public static final int UNNAMED_073 = 71;
    public static final int UNNAMED_074 = 56;
    public static final int UNNAMED_075 = 57;
    public static final int UNNAMED_077 = 6;
    /**
     * UNNAMED_078 to UNNAMED_083 form the run 98 to 103; the values just below, 94 to 97, are
     * spread over UNNAMED_084, UNNAMED_100, UNNAMED_103 and UNNAMED_101.
     */
    public static final int UNNAMED_078 = 98;
    public static final int UNNAMED_079 = 99;
    public static final int UNNAMED_080 = 100;
    public static final int UNNAMED_081 = 101;
    public static final int UNNAMED_082 = 102;
    public static final int UNNAMED_083 = 103;
    public static final int UNNAMED_084 = 94;
    public static final int UNNAMED_085 = 79;
    public static final int UNNAMED_086 = 89;
    public static final int UNNAMED_087 = 90;
    public static final int UNNAMED_088 = 91;
    public static final int UNNAMED_089 = 85;
    public static final int UNNAMED_090 = 86;
    public static final int UNNAMED_091 = 87;
    public static final int UNNAMED_092 = 72;
    public static final int UNNAMED_093 = 73;
    public static final int UNNAMED_094 = 74;
    public static final int UNNAMED_095 = 65;
    public static final int UNNAMED_096 = 81;
    public static final int UNNAMED_097 = 82;
    public static final int UNNAMED_098 = 83;
    public static final int UNNAMED_099 = 66;
    public static final int UNNAMED_100 = 95;
    public static final int UNNAMED_101 = 97;
    public static final int UNNAMED_102 = 92;
    public static final int UNNAMED_103 = 96;
    public static final int UNNAMED_104 = 88;
    public static final int UNNAMED_105 = 78;
    /**
     * UNNAMED_106 to UNNAMED_119 are the longest in-order run, 105 through 118, with the value
     * rising by one for each suffix step.
     */
    public static final int UNNAMED_106 = 105;
    public static final int UNNAMED_107 = 106;
    public static final int UNNAMED_108 = 107;
    public static final int UNNAMED_109 = 108;
    public static final int UNNAMED_110 = 109;
    public static final int UNNAMED_111 = 110;
    public static final int UNNAMED_112 = 111;
    public static final int UNNAMED_113 = 112;
    public static final int UNNAMED_114 = 113;
    public static final int UNNAMED_115 = 114;
    public static final int UNNAMED_116 = 115;
    public static final int UNNAMED_117 = 116;
    public static final int UNNAMED_118 = 117;
    public static final int UNNAMED_119 = 118;
    /**
     * The last six names drop back to low values, 1, 3 and 0, then 119 as the highest value in the
     * set, then 16 and 14.
     */
    public static final int UNNAMED_120 = 1;
    public static final int UNNAMED_122 = 3;
    public static final int UNNAMED_123 = 0;
    public static final int UNNAMED_124 = 119;
    public static final int UNNAMED_125 = 16;
    public static final int UNNAMED_126 = 14;
}

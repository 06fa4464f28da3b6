/*
 * Declares 117 int constants, named MARKBOOK_001 through MARKBOOK_120 with suffixes 039, 042 and
 * 056 absent, whose values cover 0 through 116 with each value used exactly once. The values do
 * not follow the name suffixes, so a suffix is no guide to its value: MARKBOOK_018 is 65 while
 * MARKBOOK_059 is 6. Every interface field is implicitly public, static and final. As compile-time
 * constants, their values are copied into any class that reads them, so a changed value only takes
 * effect once those classes are recompiled.
 */
package jg.constants;

public interface GobMarkbook {
    int MARKBOOK_001 = 0;
    int MARKBOOK_002 = 1;
    int MARKBOOK_003 = 2;
    int MARKBOOK_004 = 5;
    int MARKBOOK_005 = 8;
    int MARKBOOK_006 = 9;
    int MARKBOOK_007 = 10;
    int MARKBOOK_008 = 11;
    int MARKBOOK_009 = 12;
    int MARKBOOK_010 = 14;
    int MARKBOOK_011 = 15;
    int MARKBOOK_012 = 16;
    int MARKBOOK_013 = 17;
    int MARKBOOK_014 = 18;
    int MARKBOOK_015 = 19;
    int MARKBOOK_016 = 20;
    int MARKBOOK_017 = 21;
    /**
     * Values jump here from 21 to 65, and the numbers 22 through 64 left out at this point are
     * taken further down, starting with MARKBOOK_065 = 22.
     */
    int MARKBOOK_018 = 65;
    int MARKBOOK_019 = 66;
    int MARKBOOK_020 = 67;
    int MARKBOOK_021 = 68;
    int MARKBOOK_022 = 72;
    int MARKBOOK_023 = 73;
    int MARKBOOK_024 = 74;
    int MARKBOOK_025 = 75;
    int MARKBOOK_026 = 76;
    int MARKBOOK_027 = 77;
    int MARKBOOK_028 = 78;
    int MARKBOOK_029 = 79;
    int MARKBOOK_030 = 80;
    int MARKBOOK_031 = 81;
    int MARKBOOK_032 = 82;
    int MARKBOOK_033 = 83;
    int MARKBOOK_034 = 89;
    int MARKBOOK_035 = 90;
    int MARKBOOK_036 = 91;
    int MARKBOOK_037 = 92;
    int MARKBOOK_038 = 93;
    int MARKBOOK_040 = 94;
    int MARKBOOK_041 = 95;
    int MARKBOOK_043 = 96;
    int MARKBOOK_044 = 97;
    int MARKBOOK_045 = 98;
    int MARKBOOK_046 = 99;
    int MARKBOOK_047 = 100;
    int MARKBOOK_048 = 101;
    int MARKBOOK_049 = 102;
    int MARKBOOK_050 = 103;
    int MARKBOOK_051 = 104;
    int MARKBOOK_052 = 105;
    int MARKBOOK_053 = 106;
    int MARKBOOK_054 = 107;
    int MARKBOOK_055 = 108;
    /**
     * From here the values fill the gaps left above, such as 69 and 70 between 68 and 72, and 6,
     * 7, 3, 4 and 13 in the first block.
     */
    int MARKBOOK_057 = 69;
    int MARKBOOK_058 = 70;
    int MARKBOOK_059 = 6;
    int MARKBOOK_060 = 7;
    int MARKBOOK_061 = 3;
    int MARKBOOK_062 = 4;
    int MARKBOOK_063 = 13;
    int MARKBOOK_064 = 71;
    int MARKBOOK_065 = 22;
    int MARKBOOK_066 = 23;
    int MARKBOOK_067 = 24;
    int MARKBOOK_068 = 25;
    int MARKBOOK_069 = 26;
    int MARKBOOK_070 = 27;
    int MARKBOOK_071 = 28;
    int MARKBOOK_072 = 29;
    int MARKBOOK_073 = 37;
    int MARKBOOK_074 = 31;
    int MARKBOOK_075 = 32;
    int MARKBOOK_076 = 33;
    int MARKBOOK_077 = 34;
    int MARKBOOK_078 = 35;
    int MARKBOOK_079 = 36;
    int MARKBOOK_080 = 30;
    int MARKBOOK_081 = 38;
    int MARKBOOK_082 = 39;
    int MARKBOOK_083 = 40;
    int MARKBOOK_084 = 41;
    int MARKBOOK_085 = 43;
    int MARKBOOK_086 = 42;
    int MARKBOOK_087 = 60;
    int MARKBOOK_088 = 44;
    int MARKBOOK_089 = 48;
    int MARKBOOK_090 = 49;
    int MARKBOOK_091 = 51;
    int MARKBOOK_092 = 47;
    int MARKBOOK_093 = 50;
    int MARKBOOK_094 = 52;
    int MARKBOOK_095 = 53;
    int MARKBOOK_096 = 54;
    int MARKBOOK_097 = 45;
    int MARKBOOK_098 = 46;
    int MARKBOOK_099 = 61;
    int MARKBOOK_100 = 62;
    int MARKBOOK_101 = 63;
    int MARKBOOK_102 = 64;
    int MARKBOOK_103 = 84;
    int MARKBOOK_104 = 56;
    int MARKBOOK_105 = 57;
    int MARKBOOK_106 = 58;
    int MARKBOOK_107 = 59;
    int MARKBOOK_108 = 85;
    int MARKBOOK_109 = 55;
    int MARKBOOK_110 = 86;
    int MARKBOOK_111 = 87;
    int MARKBOOK_112 = 88;
    /**
     * The last eight names take 109 through 116, the top of the range, so a new entry that keeps
     * the range free of gaps and repeats would take 117.
     */
    int MARKBOOK_113 = 109;
    int MARKBOOK_114 = 110;
    int MARKBOOK_115 = 111;
    int MARKBOOK_116 = 112;
    int MARKBOOK_117 = 113;
    int MARKBOOK_118 = 114;
    int MARKBOOK_119 = 115;
    int MARKBOOK_120 = 116;
}

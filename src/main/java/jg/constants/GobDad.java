/*
 * Declares 141 named int constants whose values are a permutation of 0 to 140, so every number in
 * that range belongs to exactly one name. The number in a name matches neither its value nor its
 * position: DAD_001 is 8 while DAD_011 is 0, so code must refer to the constant and not rely on
 * the digits. Names skip DAD_072 and DAD_135 to DAD_137, yet the values have no hole.
 */
package jg.constants;

/**
 * Interface fields are implicitly public, static and final, and these are compile-time constants,
 * so Java copies their values into every class that reads them; after changing one, each of those
 * classes has to be recompiled or it keeps the old number.
 */
public interface GobDad {
    int DAD_001 = 8;

    int DAD_002 = 9;

    int DAD_003 = 16;

    int DAD_004 = 31;

    int DAD_005 = 18;

    int DAD_006 = 19;

    int DAD_007 = 20;

    int DAD_008 = 21;

    int DAD_009 = 22;

    int DAD_010 = 43;

    int DAD_011 = 0;

    int DAD_012 = 36;

    int DAD_013 = 1;

    int DAD_014 = 2;

    int DAD_015 = 3;

    int DAD_016 = 4;

    int DAD_017 = 5;

    int DAD_018 = 6;

    int DAD_019 = 7;

    int DAD_020 = 23;

    int DAD_021 = 24;

    int DAD_022 = 25;

    int DAD_023 = 26;

    int DAD_024 = 27;

    int DAD_025 = 28;

    int DAD_026 = 32;

    int DAD_027 = 35;

    int DAD_028 = 38;

    int DAD_029 = 39;

    int DAD_030 = 40;

    int DAD_031 = 41;

    int DAD_032 = 42;

    int DAD_033 = 74;

    int DAD_034 = 75;

    int DAD_035 = 45;

    int DAD_036 = 46;

    int DAD_037 = 47;

    int DAD_038 = 48;

    int DAD_039 = 76;

    int DAD_040 = 77;

    int DAD_041 = 49;

    int DAD_042 = 50;

    int DAD_043 = 79;

    int DAD_044 = 10;

    int DAD_045 = 82;

    int DAD_046 = 44;

    int DAD_047 = 78;

    int DAD_048 = 81;

    int DAD_049 = 80;

    int DAD_050 = 11;

    int DAD_051 = 12;

    int DAD_052 = 13;

    int DAD_053 = 14;

    int DAD_054 = 15;

    int DAD_055 = 17;

    int DAD_056 = 83;

    int DAD_057 = 69;

    int DAD_058 = 33;

    int DAD_059 = 34;

    int DAD_060 = 37;

    int DAD_061 = 70;

    int DAD_062 = 71;

    int DAD_063 = 72;

    int DAD_064 = 84;

    int DAD_065 = 85;

    int DAD_066 = 86;

    int DAD_067 = 87;

    int DAD_068 = 88;

    int DAD_069 = 89;

    int DAD_070 = 90;

    int DAD_071 = 91;

    /**
     * There is no DAD_072, yet the values continue without a gap, from 91 on DAD_071 to 92 here.
     */
    int DAD_073 = 92;

    int DAD_074 = 93;

    int DAD_075 = 94;

    int DAD_076 = 95;

    int DAD_077 = 96;

    int DAD_078 = 97;

    int DAD_079 = 73;

    int DAD_080 = 29;

    int DAD_081 = 30;

    int DAD_082 = 98;

    int DAD_083 = 99;

    int DAD_084 = 100;

    int DAD_085 = 101;

    int DAD_086 = 102;

    int DAD_087 = 103;

    int DAD_088 = 104;

    int DAD_089 = 105;

    /**
     * DAD_090 to DAD_107 form the longest consecutive run: 18 names holding 51 to 68 in order.
     */
    int DAD_090 = 51;

    int DAD_091 = 52;

    int DAD_092 = 53;

    int DAD_093 = 54;

    int DAD_094 = 55;

    int DAD_095 = 56;

    int DAD_096 = 57;

    int DAD_097 = 58;

    int DAD_098 = 59;

    int DAD_099 = 60;

    int DAD_100 = 61;

    int DAD_101 = 62;

    int DAD_102 = 63;

    int DAD_103 = 64;

    int DAD_104 = 65;

    int DAD_105 = 66;

    int DAD_106 = 67;

    int DAD_107 = 68;

    int DAD_108 = 108;

    int DAD_109 = 109;

    int DAD_110 = 117;

    int DAD_111 = 110;

    int DAD_112 = 111;

    int DAD_113 = 112;

    int DAD_114 = 114;

    int DAD_115 = 113;

    int DAD_116 = 115;

    int DAD_117 = 116;

    int DAD_118 = 106;

    int DAD_119 = 107;

    int DAD_120 = 118;

    int DAD_121 = 119;

    int DAD_122 = 120;

    int DAD_123 = 121;

    int DAD_124 = 122;

    int DAD_125 = 124;

    int DAD_126 = 125;

    int DAD_127 = 126;

    int DAD_128 = 128;

    int DAD_129 = 129;

    int DAD_130 = 131;

    int DAD_131 = 132;

    int DAD_132 = 134;

    int DAD_133 = 136;

    int DAD_134 = 137;

    /**
     * DAD_138 follows DAD_134 with no DAD_135 to DAD_137 between them, and its value, 127, fills a
     * slot left open by the names before it.
     */
    int DAD_138 = 127;

    int DAD_139 = 130;

    int DAD_140 = 138;

    int DAD_141 = 133;

    int DAD_142 = 139;

    int DAD_143 = 140;

    int DAD_144 = 123;

    /**
     * The highest value, 140, belongs to DAD_143 and not to this last name, which holds 135; the
     * next unused number is 141.
     */
    int DAD_145 = 135;
}

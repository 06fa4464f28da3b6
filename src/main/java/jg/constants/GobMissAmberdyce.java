/*
 * Declares 162 int constants whose values cover 0 through 161, each exactly once, while the name
 * suffixes run from 001 to 170 with 117 to 119, 129, 140 and 158 to 160 absent. Values mostly rise
 * in runs of consecutive suffixes, but the runs are declared out of value order, so a value cannot
 * be worked out from its suffix: MISS_AMBERDYCE_015 is 47 while MISS_AMBERDYCE_135 is 15. As
 * interface fields the constants are implicitly public, static and final, and their values are
 * compiled into the classes that read them.
 */
package jg.constants;

public interface GobMissAmberdyce {
    int MISS_AMBERDYCE_001 = 0;
    int MISS_AMBERDYCE_002 = 1;
    int MISS_AMBERDYCE_003 = 2;
    int MISS_AMBERDYCE_004 = 4;
    int MISS_AMBERDYCE_005 = 5;
    int MISS_AMBERDYCE_006 = 6;
    int MISS_AMBERDYCE_007 = 7;
    /**
     * MISS_AMBERDYCE_008 and MISS_AMBERDYCE_009 hold 9 and 8, the reverse of their suffix order,
     * one of several small swaps in this table.
     */
    int MISS_AMBERDYCE_008 = 9;
    int MISS_AMBERDYCE_009 = 8;
    int MISS_AMBERDYCE_010 = 10;
    int MISS_AMBERDYCE_011 = 11;
    int MISS_AMBERDYCE_012 = 12;
    int MISS_AMBERDYCE_013 = 13;
    int MISS_AMBERDYCE_014 = 14;
    /**
     * Values jump from 14 to 47 here; 15 through 46 are held by MISS_AMBERDYCE_135 onward, at the
     * end of the list.
     */
    int MISS_AMBERDYCE_015 = 47;
    int MISS_AMBERDYCE_016 = 48;
    int MISS_AMBERDYCE_017 = 49;
    int MISS_AMBERDYCE_018 = 50;
    int MISS_AMBERDYCE_019 = 51;
    int MISS_AMBERDYCE_020 = 52;
    int MISS_AMBERDYCE_021 = 53;
    int MISS_AMBERDYCE_022 = 85;
    int MISS_AMBERDYCE_023 = 86;
    int MISS_AMBERDYCE_024 = 87;
    int MISS_AMBERDYCE_025 = 88;
    int MISS_AMBERDYCE_026 = 89;
    int MISS_AMBERDYCE_027 = 90;
    int MISS_AMBERDYCE_028 = 91;
    int MISS_AMBERDYCE_029 = 97;
    /**
     * MISS_AMBERDYCE_030 and MISS_AMBERDYCE_032 take 111 and 112 while MISS_AMBERDYCE_029 and
     * MISS_AMBERDYCE_031 take 97 and 98, so two separate runs interleave around here.
     */
    int MISS_AMBERDYCE_030 = 111;
    int MISS_AMBERDYCE_031 = 98;
    int MISS_AMBERDYCE_032 = 112;
    int MISS_AMBERDYCE_033 = 101;
    int MISS_AMBERDYCE_034 = 102;
    int MISS_AMBERDYCE_035 = 103;
    int MISS_AMBERDYCE_036 = 104;
    int MISS_AMBERDYCE_037 = 105;
    int MISS_AMBERDYCE_038 = 106;
    int MISS_AMBERDYCE_039 = 107;
    int MISS_AMBERDYCE_040 = 108;
    int MISS_AMBERDYCE_041 = 109;
    int MISS_AMBERDYCE_042 = 110;
    int MISS_AMBERDYCE_043 = 57;
    int MISS_AMBERDYCE_044 = 99;
    int MISS_AMBERDYCE_045 = 100;
    int MISS_AMBERDYCE_046 = 113;
    int MISS_AMBERDYCE_047 = 114;
    int MISS_AMBERDYCE_048 = 115;
    int MISS_AMBERDYCE_049 = 116;
    int MISS_AMBERDYCE_050 = 117;
    int MISS_AMBERDYCE_051 = 118;
    int MISS_AMBERDYCE_052 = 76;
    int MISS_AMBERDYCE_053 = 92;
    int MISS_AMBERDYCE_054 = 54;
    int MISS_AMBERDYCE_055 = 95;
    int MISS_AMBERDYCE_056 = 96;
    /**
     * MISS_AMBERDYCE_057 through MISS_AMBERDYCE_099 hold the consecutive run 119 through 161,
     * ending at the highest value in the table; a new constant that keeps the range free of gaps
     * and repeats would take 162.
     */
    int MISS_AMBERDYCE_057 = 119;
    int MISS_AMBERDYCE_058 = 120;
    int MISS_AMBERDYCE_059 = 121;
    int MISS_AMBERDYCE_060 = 122;
    int MISS_AMBERDYCE_061 = 123;
    int MISS_AMBERDYCE_062 = 124;
    int MISS_AMBERDYCE_063 = 125;
    int MISS_AMBERDYCE_064 = 126;
    int MISS_AMBERDYCE_065 = 127;
    int MISS_AMBERDYCE_066 = 128;
    int MISS_AMBERDYCE_067 = 129;
    int MISS_AMBERDYCE_068 = 130;
    int MISS_AMBERDYCE_069 = 131;
    int MISS_AMBERDYCE_070 = 132;
    int MISS_AMBERDYCE_071 = 133;
    int MISS_AMBERDYCE_072 = 134;
    int MISS_AMBERDYCE_073 = 135;
    int MISS_AMBERDYCE_074 = 136;
    int MISS_AMBERDYCE_075 = 137;
    int MISS_AMBERDYCE_076 = 138;
    int MISS_AMBERDYCE_077 = 139;
    int MISS_AMBERDYCE_078 = 140;
    int MISS_AMBERDYCE_079 = 141;
    int MISS_AMBERDYCE_080 = 142;
    int MISS_AMBERDYCE_081 = 143;
    int MISS_AMBERDYCE_082 = 144;
    int MISS_AMBERDYCE_083 = 145;
    int MISS_AMBERDYCE_084 = 146;
    int MISS_AMBERDYCE_085 = 147;
    int MISS_AMBERDYCE_086 = 148;
    int MISS_AMBERDYCE_087 = 149;
    int MISS_AMBERDYCE_088 = 150;
    int MISS_AMBERDYCE_089 = 151;
    int MISS_AMBERDYCE_090 = 152;
    int MISS_AMBERDYCE_091 = 153;
    int MISS_AMBERDYCE_092 = 154;
    int MISS_AMBERDYCE_093 = 155;
    int MISS_AMBERDYCE_094 = 156;
    int MISS_AMBERDYCE_095 = 157;
    int MISS_AMBERDYCE_096 = 158;
    int MISS_AMBERDYCE_097 = 159;
    int MISS_AMBERDYCE_098 = 160;
    int MISS_AMBERDYCE_099 = 161;
    int MISS_AMBERDYCE_100 = 93;
    int MISS_AMBERDYCE_101 = 94;
    int MISS_AMBERDYCE_102 = 55;
    int MISS_AMBERDYCE_103 = 56;
    int MISS_AMBERDYCE_104 = 77;
    int MISS_AMBERDYCE_105 = 78;
    int MISS_AMBERDYCE_106 = 79;
    int MISS_AMBERDYCE_107 = 80;
    int MISS_AMBERDYCE_108 = 81;
    int MISS_AMBERDYCE_109 = 82;
    int MISS_AMBERDYCE_110 = 83;
    int MISS_AMBERDYCE_111 = 84;
    /**
     * Value 3, skipped between MISS_AMBERDYCE_003 and MISS_AMBERDYCE_004 at the top, is assigned
     * here.
     */
    int MISS_AMBERDYCE_112 = 3;
    int MISS_AMBERDYCE_113 = 58;
    int MISS_AMBERDYCE_114 = 59;
    int MISS_AMBERDYCE_115 = 60;
    int MISS_AMBERDYCE_116 = 61;
    int MISS_AMBERDYCE_120 = 69;
    int MISS_AMBERDYCE_121 = 70;
    int MISS_AMBERDYCE_122 = 62;
    int MISS_AMBERDYCE_123 = 63;
    int MISS_AMBERDYCE_124 = 64;
    int MISS_AMBERDYCE_125 = 65;
    int MISS_AMBERDYCE_126 = 66;
    int MISS_AMBERDYCE_127 = 67;
    int MISS_AMBERDYCE_128 = 68;
    int MISS_AMBERDYCE_130 = 71;
    int MISS_AMBERDYCE_131 = 72;
    int MISS_AMBERDYCE_132 = 73;
    int MISS_AMBERDYCE_133 = 74;
    int MISS_AMBERDYCE_134 = 75;
    /**
     * From here the constants fill 15 through 46 in blocks: 15 to 19, then 21 to 24 with 20 after
     * them at MISS_AMBERDYCE_145, then 30 to 46, and finally 25 to 29 at the very end.
     */
    int MISS_AMBERDYCE_135 = 15;
    int MISS_AMBERDYCE_136 = 16;
    int MISS_AMBERDYCE_137 = 17;
    int MISS_AMBERDYCE_138 = 18;
    int MISS_AMBERDYCE_139 = 19;
    int MISS_AMBERDYCE_141 = 21;
    int MISS_AMBERDYCE_142 = 22;
    int MISS_AMBERDYCE_143 = 23;
    int MISS_AMBERDYCE_144 = 24;
    int MISS_AMBERDYCE_145 = 20;
    int MISS_AMBERDYCE_146 = 30;
    int MISS_AMBERDYCE_147 = 31;
    int MISS_AMBERDYCE_148 = 32;
    int MISS_AMBERDYCE_149 = 33;
    int MISS_AMBERDYCE_150 = 34;
    int MISS_AMBERDYCE_151 = 35;
    int MISS_AMBERDYCE_152 = 36;
    int MISS_AMBERDYCE_153 = 37;
    int MISS_AMBERDYCE_154 = 38;
    int MISS_AMBERDYCE_155 = 39;
    int MISS_AMBERDYCE_156 = 40;
    int MISS_AMBERDYCE_157 = 41;
    int MISS_AMBERDYCE_161 = 42;
    int MISS_AMBERDYCE_162 = 43;
    int MISS_AMBERDYCE_163 = 44;
    int MISS_AMBERDYCE_164 = 45;
    int MISS_AMBERDYCE_165 = 46;
    int MISS_AMBERDYCE_166 = 25;
    int MISS_AMBERDYCE_167 = 26;
    int MISS_AMBERDYCE_168 = 27;
    int MISS_AMBERDYCE_169 = 28;
    int MISS_AMBERDYCE_170 = 29;
}

/*
 * Declares 125 integer constants whose values cover 0 to 124, each value used exactly once. As
 * interface fields they are implicitly public static final compile-time constants. They are copied
 * into each class that reads them when that class is compiled, so a changed value only takes
 * effect there after recompiling.
 */
package jg.constants;

public interface GobLava {
    /**
     * Values 0 to 42 run one step behind the name suffixes. After that, suffix and value drift
     * apart, so a value must be read here and cannot be worked out from its name.
     */
    int UNNAMED_001 =  0;
    int UNNAMED_002 =  1;
    int UNNAMED_003 =  2;
    int UNNAMED_004 =  3;
    int UNNAMED_005 =  4;
    int UNNAMED_006 =  5;
    int UNNAMED_007 =  6;
    int UNNAMED_008 =  7;
    int UNNAMED_009 =  8;
    int UNNAMED_010 =  9;
    int UNNAMED_011 =  10;
    int UNNAMED_012 =  11;
    int UNNAMED_013 =  12;
    int UNNAMED_014 =  13;
    int UNNAMED_015 =  14;
    int UNNAMED_016 =  15;
    int UNNAMED_017 =  16;
    int UNNAMED_018 =  17;
    int UNNAMED_019 =  18;
    int UNNAMED_020 =  19;
    int UNNAMED_021 =  20;
    int UNNAMED_022 =  21;
    int UNNAMED_023 =  22;
    int UNNAMED_024 =  23;
    int UNNAMED_025 =  24;
    int UNNAMED_026 =  25;
    int UNNAMED_027 =  26;
    int UNNAMED_028 =  27;
    int UNNAMED_029 =  28;
    int UNNAMED_030 =  29;
    int UNNAMED_031 =  30;
    int UNNAMED_032 =  31;
    int UNNAMED_033 =  32;
    int UNNAMED_034 =  33;
    int UNNAMED_035 =  34;
    int UNNAMED_036 =  35;
    int UNNAMED_037 =  36;
    int UNNAMED_038 =  37;
    int UNNAMED_039 =  38;
    int UNNAMED_040 =  39;
    int UNNAMED_041 =  40;
    int UNNAMED_042 =  41;
    int UNNAMED_043 =  42;
    int UNNAMED_043_SPLIT_PART2 =  43;
    int UNNAMED_044 =  44;
    int UNNAMED_044_SPLIT_PART2 =  45;
    /**
     * UNNAMED_045 is 48, which is above the two UNNAMED_046 split names declared below it at 46
     * and 47, so declaration order is not value order.
     */
    int UNNAMED_045 =  48;
    int UNNAMED_046_SPLIT_PART2 =  46;
    int UNNAMED_046_SPLIT_PART2_SPLIT_PART2 =  47;
    int UNNAMED_047 =  49;
    int UNNAMED_048 =  50;
    int UNNAMED_049 =  51;
    int UNNAMED_050 =  52;
    int UNNAMED_051 =  53;
    int UNNAMED_052 =  54;
    int UNNAMED_058 =  55;
    int UNNAMED_059 =  56;
    int UNNAMED_060 =  57;
    int UNNAMED_061 =  58;
    int UNNAMED_062 =  59;
    int UNNAMED_063 =  60;
    int UNNAMED_065 =  61;
    int UNNAMED_066 =  62;
    int UNNAMED_068 =  63;
    int UNNAMED_069 =  64;
    int UNNAMED_070 =  65;
    int UNNAMED_071 =  66;
    int UNNAMED_072 =  67;
    int UNNAMED_075 =  68;
    int UNNAMED_076 =  69;
    int UNNAMED_077 =  70;
    int UNNAMED_078 =  71;
    int UNNAMED_079 =  72;
    int UNNAMED_080 =  73;
    int UNNAMED_081 =  74;
    int UNNAMED_082 =  75;
    int UNNAMED_083 =  76;
    int UNNAMED_084 =  77;
    int UNNAMED_085 =  79;
    int UNNAMED_086 =  80;
    int UNNAMED_087 =  81;
    int UNNAMED_088 =  82;
    int UNNAMED_089 =  83;
    int UNNAMED_090 =  84;
    int UNNAMED_091 =  85;
    int UNNAMED_092 =  86;
    int UNNAMED_093 =  87;
    int UNNAMED_094 =  88;
    int UNNAMED_095 =  90;
    int UNNAMED_096 =  91;
    int UNNAMED_097 =  92;
    int UNNAMED_098 =  93;
    /**
     * UNNAMED_099 (78) and UNNAMED_100 (89) fill the holes where the runs above jump from 77 to 79
     * and from 88 to 90.
     */
    int UNNAMED_099 =  78;
    int UNNAMED_100 =  89;
    int UNNAMED_101 =  94;
    int UNNAMED_102 =  95;
    int UNNAMED_103 =  96;
    int UNNAMED_104 =  97;
    int UNNAMED_105 =  98;
    int UNNAMED_106 =  99;
    int UNNAMED_107 =  100;
    int UNNAMED_108 =  101;
    int UNNAMED_109 =  102;
    int UNNAMED_110 =  103;
    int UNNAMED_111 =  104;
    /**
     * The top range, 105 to 124, is interleaved: UNNAMED_114 to UNNAMED_118 step by three from 110
     * to 122, and UNNAMED_120 to UNNAMED_132 fill the values in between.
     */
    int UNNAMED_112 =  107;
    int UNNAMED_113 =  106;
    int UNNAMED_114 =  110;
    int UNNAMED_115 =  113;
    int UNNAMED_116 =  116;
    int UNNAMED_117 =  119;
    int UNNAMED_118 =  122;
    int UNNAMED_120 =  105;
    int UNNAMED_121 =  108;
    int UNNAMED_122 =  109;
    int UNNAMED_123 =  111;
    int UNNAMED_124 =  112;
    int UNNAMED_125 =  114;
    int UNNAMED_126 =  115;
    int UNNAMED_127 =  117;
    int UNNAMED_128 =  118;
    int UNNAMED_129 =  120;
    int UNNAMED_130 =  121;
    int UNNAMED_131 =  123;
    int UNNAMED_132 =  124;
}

/*
 * Seventy int constants whose values 0 to 69 follow the number in each name in ascending numeric
 * order, so the gaps between those numbers (35, 37, 38, 40 to 43 and more) close up in the values.
 * The declarations are listed in the text order of the names, which is why CHAR_100 to CHAR_122
 * come first even though they hold 47 to 69.
 */
package jg.constants;

public interface GobJokerfont {
    int CHAR_100 = 47;

    int CHAR_101 = 48;

    int CHAR_102 = 49;

    int CHAR_103 = 50;

    int CHAR_104 = 51;

    int CHAR_105 = 52;

    int CHAR_106 = 53;

    int CHAR_107 = 54;

    int CHAR_108 = 55;

    int CHAR_109 = 56;

    int CHAR_110 = 57;

    int CHAR_111 = 58;

    int CHAR_112 = 59;

    int CHAR_113 = 60;

    int CHAR_114 = 61;

    int CHAR_115 = 62;

    int CHAR_116 = 63;

    int CHAR_117 = 64;

    int CHAR_118 = 65;

    int CHAR_119 = 66;

    int CHAR_120 = 67;

    int CHAR_121 = 68;

    int CHAR_122 = 69;

    int CHAR_33 = 0;

    int CHAR_34 = 1;

    int CHAR_36 = 2;

    int CHAR_39 = 3;

    int CHAR_44 = 4;

    int CHAR_46 = 5;

    int CHAR_48 = 6;

    int CHAR_49 = 7;

    int CHAR_50 = 8;

    int CHAR_51 = 9;

    int CHAR_52 = 10;

    int CHAR_53 = 11;

    int CHAR_54 = 12;

    int CHAR_55 = 13;

    int CHAR_56 = 14;

    int CHAR_57 = 15;

    int CHAR_58 = 16;

    int CHAR_63 = 17;

    /**
     * CHAR_65 is 18 because exactly 18 names have smaller numbers: 33, 34, 36, 39, 44 and 46, then
     * 48 to 58, then 63, which gives 6 + 11 + 1.
     */
    int CHAR_65 = 18;

    int CHAR_66 = 19;

    int CHAR_67 = 20;

    int CHAR_68 = 21;

    int CHAR_69 = 22;

    int CHAR_70 = 23;

    int CHAR_71 = 24;

    int CHAR_72 = 25;

    int CHAR_73 = 26;

    int CHAR_74 = 27;

    int CHAR_75 = 28;

    int CHAR_76 = 29;

    int CHAR_77 = 30;

    int CHAR_78 = 31;

    int CHAR_79 = 32;

    int CHAR_80 = 33;

    int CHAR_81 = 34;

    int CHAR_82 = 35;

    int CHAR_83 = 36;

    int CHAR_84 = 37;

    int CHAR_85 = 38;

    int CHAR_86 = 39;

    int CHAR_87 = 40;

    int CHAR_88 = 41;

    int CHAR_89 = 42;

    int CHAR_90 = 43;

    /**
     * CHAR_97 is 44, directly after CHAR_90 at 43, since no names fall between 90 and 97.
     */
    int CHAR_97 = 44;

    int CHAR_98 = 45;

    int CHAR_99 = 46;
}

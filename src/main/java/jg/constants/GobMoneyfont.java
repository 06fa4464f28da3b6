/*
 * Declares 74 int constants named CHAR_ followed by a number, each valued at the rank of that
 * number among all the numbers present, counting from 0. CHAR_33, the smallest, is 0, and CHAR_61
 * is 20 because twenty smaller numbers appear. So the values rise with the name number, even
 * though the names are declared in text order with CHAR_100 to CHAR_122 first.
 */
package jg.constants;

public interface GobMoneyfont {
    int CHAR_100 = 51;
    int CHAR_101 = 52;
    int CHAR_102 = 53;
    int CHAR_103 = 54;
    int CHAR_104 = 55;
    int CHAR_105 = 56;
    int CHAR_106 = 57;
    int CHAR_107 = 58;
    int CHAR_108 = 59;
    int CHAR_109 = 60;
    int CHAR_110 = 61;
    int CHAR_111 = 62;
    int CHAR_112 = 63;
    int CHAR_113 = 64;
    int CHAR_114 = 65;
    int CHAR_115 = 66;
    int CHAR_116 = 67;
    int CHAR_117 = 68;
    int CHAR_118 = 69;
    int CHAR_119 = 70;
    int CHAR_120 = 71;
    int CHAR_121 = 72;
    int CHAR_122 = 73;
    /**
     * Declaration order restarts here at the lowest name number, so values drop from 73 to 0.
     */
    int CHAR_33 = 0;
    int CHAR_37 = 1;
    int CHAR_39 = 2;
    int CHAR_40 = 3;
    int CHAR_41 = 4;
    int CHAR_44 = 5;
    int CHAR_45 = 6;
    int CHAR_46 = 7;
    int CHAR_47 = 8;
    int CHAR_48 = 9;
    int CHAR_49 = 10;
    int CHAR_50 = 11;
    int CHAR_51 = 12;
    int CHAR_52 = 13;
    int CHAR_53 = 14;
    int CHAR_54 = 15;
    int CHAR_55 = 16;
    int CHAR_56 = 17;
    int CHAR_57 = 18;
    int CHAR_58 = 19;
    int CHAR_61 = 20;
    int CHAR_63 = 21;
    int CHAR_65 = 22;
    int CHAR_66 = 23;
    int CHAR_67 = 24;
    int CHAR_68 = 25;
    int CHAR_69 = 26;
    int CHAR_70 = 27;
    int CHAR_71 = 28;
    int CHAR_72 = 29;
    int CHAR_73 = 30;
    int CHAR_74 = 31;
    int CHAR_75 = 32;
    int CHAR_76 = 33;
    int CHAR_77 = 34;
    int CHAR_78 = 35;
    int CHAR_79 = 36;
    int CHAR_80 = 37;
    int CHAR_81 = 38;
    int CHAR_82 = 39;
    int CHAR_83 = 40;
    int CHAR_84 = 41;
    int CHAR_85 = 42;
    int CHAR_86 = 43;
    int CHAR_87 = 44;
    int CHAR_88 = 45;
    int CHAR_89 = 46;
    int CHAR_90 = 47;
    int CHAR_97 = 48;
    int CHAR_98 = 49;
    int CHAR_99 = 50;
}

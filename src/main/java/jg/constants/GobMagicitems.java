/*
 * Declares 15 integer constants covering 0 to 14 exactly once, with JUMP taking the top value 14
 * and SWORD and PAUSE taking 6 and 7.
 */
package jg.constants;

public interface GobMagicitems {
    int JUMP = 14;
    int PAUSE = 7;
    int SWORD = 6;
    int UNNAMED_001 = 13;
    int UNNAMED_002 = 8;
    int UNNAMED_003 = 12;
    int UNNAMED_004 = 9;
    int UNNAMED_005 = 11;
    int UNNAMED_006 = 10;
    int UNNAMED_050 = 3;
    int UNNAMED_051 = 2;
    int UNNAMED_052 = 0;
    int UNNAMED_053 = 5;
    int UNNAMED_054 = 1;
    int UNNAMED_055 = 4;
}

/*
 * Declares 20 integer constants covering 0 to 19 exactly once; UNNAMED_012 and UNNAMED_013 take 5
 * and 6, ahead of UNNAMED_014 to UNNAMED_016 at 2, 3 and 4.
 */
package jg.constants;

public interface GobLavaBubbles {
    int UNNAMED_010 = 0;
    int UNNAMED_011 = 1;
    int UNNAMED_012 = 5;
    int UNNAMED_013 = 6;
    int UNNAMED_014 = 2;
    int UNNAMED_015 = 3;
    int UNNAMED_016 = 4;
    int UNNAMED_018 = 7;
    int UNNAMED_019 = 8;
    int UNNAMED_020 = 9;
    int UNNAMED_021 = 10;
    int UNNAMED_022 = 11;
    int UNNAMED_023 = 12;
    int UNNAMED_024 = 13;
    int UNNAMED_025 = 14;
    int UNNAMED_026 = 15;
    int UNNAMED_027 = 16;
    int UNNAMED_028 = 17;
    int UNNAMED_029 = 18;
    int UNNAMED_031 = 19;
}

/*
 * Declares 24 int constants, MINI_ENDO_001 through MINI_ENDO_024, where each value is its name's
 * suffix minus one, giving 0 through 23 in declaration order with no gaps; MINI_ENDO_010, for
 * example, is 9.
 */
package jg.constants;

public interface GobMiniEndo {
    int MINI_ENDO_001 = 0;
    int MINI_ENDO_002 = 1;
    int MINI_ENDO_003 = 2;
    int MINI_ENDO_004 = 3;
    int MINI_ENDO_005 = 4;
    int MINI_ENDO_006 = 5;
    int MINI_ENDO_007 = 6;
    int MINI_ENDO_008 = 7;
    int MINI_ENDO_009 = 8;
    int MINI_ENDO_010 = 9;
    int MINI_ENDO_011 = 10;
    int MINI_ENDO_012 = 11;
    int MINI_ENDO_013 = 12;
    int MINI_ENDO_014 = 13;
    int MINI_ENDO_015 = 14;
    int MINI_ENDO_016 = 15;
    int MINI_ENDO_017 = 16;
    int MINI_ENDO_018 = 17;
    int MINI_ENDO_019 = 18;
    int MINI_ENDO_020 = 19;
    int MINI_ENDO_021 = 20;
    int MINI_ENDO_022 = 21;
    int MINI_ENDO_023 = 22;
    int MINI_ENDO_024 = 23;
}

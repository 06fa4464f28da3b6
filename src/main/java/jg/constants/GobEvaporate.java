/*
 * Twenty int constants holding 0 to 19 in declaration order; each value is the number in its name
 * minus one, so EVAPORATE_001 is 0 and EVAPORATE_020 is 19.
 */
package jg.constants;

public interface GobEvaporate {
    int EVAPORATE_001 = 0;

    int EVAPORATE_002 = 1;

    int EVAPORATE_003 = 2;

    int EVAPORATE_004 = 3;

    int EVAPORATE_005 = 4;

    int EVAPORATE_006 = 5;

    int EVAPORATE_007 = 6;

    int EVAPORATE_008 = 7;

    int EVAPORATE_009 = 8;

    int EVAPORATE_010 = 9;

    int EVAPORATE_011 = 10;

    int EVAPORATE_012 = 11;

    int EVAPORATE_013 = 12;

    int EVAPORATE_014 = 13;

    int EVAPORATE_015 = 14;

    int EVAPORATE_016 = 15;

    int EVAPORATE_017 = 16;

    int EVAPORATE_018 = 17;

    int EVAPORATE_019 = 18;

    int EVAPORATE_020 = 19;
}

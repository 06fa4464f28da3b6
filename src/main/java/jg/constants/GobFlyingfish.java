/*
 * Fourteen int constants covering 0 to 13 once each; FLYINGFISH_011 and FLYINGFISH_012 hold 2 and
 * 3, the values that FLYINGFISH_003 (4) skips.
 */
package jg.constants;

public interface GobFlyingfish {
    int FLYINGFISH_001 = 0;

    int FLYINGFISH_002 = 1;

    int FLYINGFISH_003 = 4;

    int FLYINGFISH_004 = 5;

    int FLYINGFISH_005 = 6;

    int FLYINGFISH_006 = 7;

    int FLYINGFISH_007 = 8;

    int FLYINGFISH_008 = 9;

    int FLYINGFISH_009 = 10;

    int FLYINGFISH_010 = 13;

    int FLYINGFISH_011 = 2;

    int FLYINGFISH_012 = 3;

    int FLYINGFISH_013 = 12;

    int FLYINGFISH_014 = 11;
}

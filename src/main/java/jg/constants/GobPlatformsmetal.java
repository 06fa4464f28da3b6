/*
 * Declares thirteen constants covering 0 to 12 once each, with the two lowest values on
 * PLATFORMSMETAL_015 and 016 and the two highest on 002 and 003.
 */
package jg.constants;

public interface GobPlatformsmetal {
    int PLATFORMSMETAL_002 = 12;
    int PLATFORMSMETAL_003 = 11;
    int PLATFORMSMETAL_004 = 2;
    int PLATFORMSMETAL_006 = 3;
    int PLATFORMSMETAL_007 = 4;
    int PLATFORMSMETAL_008 = 5;
    int PLATFORMSMETAL_009 = 7;
    int PLATFORMSMETAL_010 = 8;
    int PLATFORMSMETAL_011 = 9;
    int PLATFORMSMETAL_012 = 10;
    int PLATFORMSMETAL_014 = 6;
    int PLATFORMSMETAL_015 = 0;
    int PLATFORMSMETAL_016 = 1;
}

/*
 * Declares six constants covering 0 to 5, with NAILBOARD_104 taking the last value, 5.
 */
package jg.constants;

public interface GobNailboard {
    int NAILBOARD_104 = 5;
    int NAILBOARD_105 = 0;
    int NAILBOARD_106 = 1;
    int NAILBOARD_107 = 2;
    int NAILBOARD_108 = 3;
    int NAILBOARD_109 = 4;
}

/*
 * Declares thirteen constants covering 0 to 12 once each; PAUSESCROLL_031 takes 12 and
 * PAUSESCROLL_045 takes 3, while the rest rise with their suffixes.
 */
package jg.constants;

public interface GobPausescroll {
    int PAUSESCROLL_031 = 12;
    int PAUSESCROLL_045 = 3;
    int PAUSESCROLL_058 = 0;
    int PAUSESCROLL_059 = 1;
    int PAUSESCROLL_060 = 2;
    int PAUSESCROLL_064 = 4;
    int PAUSESCROLL_066 = 5;
    int PAUSESCROLL_068 = 6;
    int PAUSESCROLL_069 = 7;
    int PAUSESCROLL_070 = 8;
    int PAUSESCROLL_071 = 9;
    int PAUSESCROLL_072 = 10;
    int PAUSESCROLL_073 = 11;
}

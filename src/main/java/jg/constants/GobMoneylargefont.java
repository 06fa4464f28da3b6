/*
 * Declares eleven constants ranked by name number, so CHAR_45 is 0 and CHAR_48 to CHAR_57 are 1 to
 * 10.
 */
package jg.constants;

public interface GobMoneylargefont {
    int CHAR_45 = 0;
    int CHAR_48 = 1;
    int CHAR_49 = 2;
    int CHAR_50 = 3;
    int CHAR_51 = 4;
    int CHAR_52 = 5;
    int CHAR_53 = 6;
    int CHAR_54 = 7;
    int CHAR_55 = 8;
    int CHAR_56 = 9;
    int CHAR_57 = 10;
}

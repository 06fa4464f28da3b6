/*
 * Declares 36 int constants whose values reorder 0 through 35 with no value repeated, while the
 * name suffixes run from 001 to 051 with gaps. The first eight names start at 12, and values 0
 * through 5 belong to MENU_SELECTIONS_031, 032 and 035 through 038.
 */
package jg.constants;

public interface GobMenuSelections {
    int MENU_SELECTIONS_001 = 12;
    int MENU_SELECTIONS_002 = 13;
    int MENU_SELECTIONS_003 = 14;
    int MENU_SELECTIONS_004 = 15;
    int MENU_SELECTIONS_005 = 16;
    int MENU_SELECTIONS_006 = 17;
    int MENU_SELECTIONS_007 = 18;
    int MENU_SELECTIONS_008 = 19;
    int MENU_SELECTIONS_012 = 20;
    int MENU_SELECTIONS_013 = 21;
    int MENU_SELECTIONS_014 = 22;
    int MENU_SELECTIONS_015 = 23;
    int MENU_SELECTIONS_016 = 31;
    int MENU_SELECTIONS_017 = 32;
    int MENU_SELECTIONS_018 = 24;
    int MENU_SELECTIONS_021 = 25;
    int MENU_SELECTIONS_022 = 26;
    int MENU_SELECTIONS_023 = 27;
    /**
     * Value 6 sits here, apart from 0 to 5 at MENU_SELECTIONS_031 onward and 7 at
     * MENU_SELECTIONS_044.
     */
    int MENU_SELECTIONS_024 = 6;
    int MENU_SELECTIONS_025 = 35;
    int MENU_SELECTIONS_026 = 33;
    int MENU_SELECTIONS_027 = 34;
    int MENU_SELECTIONS_028 = 28;
    int MENU_SELECTIONS_030 = 29;
    int MENU_SELECTIONS_031 = 0;
    int MENU_SELECTIONS_032 = 1;
    int MENU_SELECTIONS_035 = 2;
    int MENU_SELECTIONS_036 = 3;
    int MENU_SELECTIONS_037 = 4;
    int MENU_SELECTIONS_038 = 5;
    int MENU_SELECTIONS_041 = 30;
    int MENU_SELECTIONS_044 = 7;
    int MENU_SELECTIONS_045 = 8;
    int MENU_SELECTIONS_048 = 9;
    int MENU_SELECTIONS_050 = 10;
    int MENU_SELECTIONS_051 = 11;
}

/*
 * Declares 65 int constants whose values cover 0 through 64 exactly once, while the suffixes run
 * from 001 to 093 with many gaps. Values mostly rise with the suffix, but some later names fill
 * earlier slots: PESKYGHOUL_050 takes 4 and PESKYGHOUL_076 to 078 take 5 to 7, which pushes
 * PESKYGHOUL_005 up to 8.
 */
package jg.constants;

public interface GobPeskyghoul {
    int PESKYGHOUL_001 = 0;
    int PESKYGHOUL_002 = 1;
    int PESKYGHOUL_003 = 2;
    int PESKYGHOUL_004 = 3;
    int PESKYGHOUL_005 = 8;
    int PESKYGHOUL_006 = 9;
    int PESKYGHOUL_007 = 10;
    int PESKYGHOUL_010 = 11;
    int PESKYGHOUL_011 = 12;
    int PESKYGHOUL_012 = 13;
    int PESKYGHOUL_013 = 14;
    int PESKYGHOUL_014 = 15;
    int PESKYGHOUL_015 = 16;
    int PESKYGHOUL_017 = 18;
    int PESKYGHOUL_018 = 19;
    int PESKYGHOUL_019 = 20;
    /**
     * PESKYGHOUL_020 takes 17, just below PESKYGHOUL_017 at 18, so these few are out of suffix
     * order.
     */
    int PESKYGHOUL_020 = 17;
    int PESKYGHOUL_021 = 21;
    int PESKYGHOUL_022 = 22;
    int PESKYGHOUL_024 = 23;
    int PESKYGHOUL_025 = 24;
    int PESKYGHOUL_026 = 25;
    int PESKYGHOUL_027 = 26;
    int PESKYGHOUL_028 = 27;
    int PESKYGHOUL_029 = 28;
    int PESKYGHOUL_036 = 29;
    int PESKYGHOUL_037 = 30;
    int PESKYGHOUL_039 = 31;
    int PESKYGHOUL_040 = 32;
    int PESKYGHOUL_043 = 33;
    int PESKYGHOUL_044 = 34;
    int PESKYGHOUL_047 = 36;
    int PESKYGHOUL_048 = 38;
    int PESKYGHOUL_050 = 4;
    int PESKYGHOUL_051 = 39;
    int PESKYGHOUL_053 = 40;
    int PESKYGHOUL_054 = 41;
    int PESKYGHOUL_055 = 42;
    int PESKYGHOUL_056 = 43;
    int PESKYGHOUL_058 = 44;
    int PESKYGHOUL_059 = 45;
    int PESKYGHOUL_065 = 46;
    /**
     * PESKYGHOUL_068 and 069 take 48 and 49 while PESKYGHOUL_070 takes 47, and values 35 and 37 go
     * to PESKYGHOUL_073 and 074 below.
     */
    int PESKYGHOUL_068 = 48;
    int PESKYGHOUL_069 = 49;
    int PESKYGHOUL_070 = 47;
    int PESKYGHOUL_073 = 35;
    int PESKYGHOUL_074 = 37;
    int PESKYGHOUL_076 = 5;
    int PESKYGHOUL_077 = 6;
    int PESKYGHOUL_078 = 7;
    int PESKYGHOUL_079 = 50;
    int PESKYGHOUL_080 = 51;
    int PESKYGHOUL_081 = 52;
    int PESKYGHOUL_082 = 53;
    int PESKYGHOUL_083 = 54;
    int PESKYGHOUL_084 = 55;
    int PESKYGHOUL_085 = 56;
    int PESKYGHOUL_086 = 57;
    int PESKYGHOUL_087 = 58;
    int PESKYGHOUL_088 = 59;
    int PESKYGHOUL_089 = 60;
    int PESKYGHOUL_090 = 61;
    int PESKYGHOUL_091 = 62;
    int PESKYGHOUL_092 = 63;
    int PESKYGHOUL_093 = 64;
}

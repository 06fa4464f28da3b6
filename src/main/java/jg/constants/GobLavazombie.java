/*
 * Declares 20 integer constants covering 0 to 19 exactly once; the explicit public static final
 * modifiers change nothing, since every interface field has them anyway.
 */
package jg.constants;

public interface GobLavazombie {
    public static final int UNNAMED_001 = 0;
    public static final int UNNAMED_002 = 1;
    public static final int UNNAMED_003 = 2;
    public static final int UNNAMED_004 = 3;
    public static final int UNNAMED_005 = 4;
    public static final int UNNAMED_006 = 5;
    public static final int UNNAMED_007 = 6;
    public static final int UNNAMED_008 = 7;
    public static final int UNNAMED_009 = 8;
    public static final int UNNAMED_010 = 9;
    public static final int UNNAMED_011 = 11;
    public static final int UNNAMED_012 = 14;
    public static final int UNNAMED_013 = 16;
    public static final int UNNAMED_014 = 17;
    public static final int UNNAMED_015 = 18;
    public static final int UNNAMED_016 = 19;
    /**
     * UNNAMED_017 to UNNAMED_020 take 10, 12, 13 and 15, the values the run above skips after 9.
     */
    public static final int UNNAMED_017 = 10;
    public static final int UNNAMED_018 = 12;
    public static final int UNNAMED_019 = 13;
    public static final int UNNAMED_020 = 15;
}

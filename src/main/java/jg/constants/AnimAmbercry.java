/*
 * Constants for the single animation CRY: its index 0 and its loop count, frame count and
 * duration.
 */
package jg.constants;

public interface AnimAmbercry 
{
    static final int CRY = 0;
    static final int LOOP_COUNT_CRY = -1;
    static final int FRAME_COUNT_CRY = 6;
    static final int DURATION_CRY = 550;
}

package jg.constants;

/**
 * Only frame ids; this set defines no animation ids.
 */
public interface AnimBgLayer12 
{
    static final int FRAME_LAYER4 = 0;
    static final int FRAME_LAYER5 = 1;
}

package com.google.ads;

/**
 * Stand-in for AdMob's ad sizes (Google AdMob), which can't be had here.
 */
public class AdSize {

    /** 320 x 50. */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

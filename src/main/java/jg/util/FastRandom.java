/*
 * Replaces Random's generator with a xorshift sequence kept in its own seed field. nextLong
 * advances the state; the other methods derive their values from it.
 */
package jg.util;

import java.util.Random;

public class FastRandom extends Random {
    private long seed;

    public FastRandom() {
        setSeed(System.currentTimeMillis());
    }

    public FastRandom(long seed) {
        setSeed(seed);
    }

    /**
     * Keeps the low bits of the next long; for example, bits 24 gives the mask 0xFFFFFF.
     */
    protected int next(int bits) {
        if (bits <= 0) {
            throw new IllegalArgumentException("FastRandom.nextInt() numberOfBits must be positive");
        }

        long r = nextLong();
        return (int)(r & (1L<<bits) - 1L);
    }

    public int nextInt() {
        return (int) nextLong();
    }

    // xorshift generator
    public long nextLong() {
        long z = seed;
        z ^= (z << 21);
        z ^= (z >>> 35);
        z ^= (z << 4);
        seed = z;

        return z;
    }

    public void setSeed(long s) {
        // A zero seed becomes 1, because xorshift started from 0 would return 0 forever.
        this.seed = (s != 0L) ? s : 1L;
    }

    public int nextInt(int n) {
        int number = nextInt();

        return Math.abs(number % n);
    }

    public double nextDouble() {
        // Joins 26 and 27 bits into a 53-bit integer and scales it by 2^53 into [0, 1).
        long l = ((long)(next(26)) << 27) + next(27);
        return l / (double)(1L << 53);
    }

    public float nextFloat() {
        return next(24) / 1.677722E07F;
    }

}

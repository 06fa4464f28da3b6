package jg.math;

/**
 * Fast math functions. Compared to java.lang.Math, these functions have larger error bounds.
 * 
 */
public final class FastMath {
    /** A value of PI. */
    public static final float PI = 3.141593f;
    /** A value of PI / 2. */
    public static final float HALF_PI = 1.570796f;
    /** A value of PI / 4. */
    public static final float QUARTER_PI = 0.7853982f;
    /** A value of (3 * PI) / 4. */
    public static final float THREE_QUARTER_PI = 2.356194f;
    /** A value of (5 * PI) / 4. */
    public static final float FIVE_QUARTER_PI = 3.926991f;
    /** A value of (7 * PI) / 4. */
    public static final float SEVEN_QUARTER_PI = 5.497787f;
    /** A value of (3 * PI) / 2. */
    public static final float THREE_HALF_PI = 4.712389f;
    /** A value of TWO_PI. */
    public static final float TWO_PI = 6.283185f;
    
    /** A value of a very small number. */
    public static final float ZERO_TOLERANCE = 0.000001f;

    /** A value of 1 / PI. */
    public static final float INV_PI = 0.3183099f;
    /** A value of 1 / TWO_PI. */
    public static final float INV_TWO_PI = 0.1591549f;
    /** A value of 1 / sqrt(3). */
    public static final float INV_SQRT_3 = 0.5773503f;
    /** A value of PI / 180. */
    public static final float DEG_TO_RAD = 0.01745329f;
    /** A value of 180 / PI. */
    public static final float RAD_TO_DEG = 57.29578f;

    
    
    
    /**
     * Normalizes the given angle to the range -3PI/4 to +5PI/4.
     * 
     * @param radians The angle to normalize.
     * @return The normalized angle.
     */
    private static float clampRadians(float radians) {
        while (radians > FIVE_QUARTER_PI) {
            radians -= TWO_PI;
        }

        while (radians < -THREE_QUARTER_PI) {
            radians += TWO_PI;
        }

        return radians;
    }

    /**
     * Return the sine of an angle.
     * <p>
     * The sine is the ratio of the leg of the right angle triangle opposite the given angle, to the hypotenuse.
     * <p>
     * Based on Taylor series Sin(x)=x-x^3/3!+x^5/5!
     * 
     * @param radians Angle in radians.
     * @return The sine value of an angle.
     */
    public static float sin(float radians) {
        radians = clampRadians(radians);

        if (radians > QUARTER_PI && radians < THREE_QUARTER_PI) { /* <45,135> */
            return cosTaylor(radians - HALF_PI);
        } else if (radians < -QUARTER_PI) { /* <-inf, -45> */
            return -cosTaylor(radians + HALF_PI);
        } else if (radians >= THREE_QUARTER_PI) { /* <135,inf) */
            return -sinTaylor(radians - PI);
        }

        return sinTaylor(radians);
    }

    /** Taylor series polynomial for sine. */
    private static float sinTaylor(final float radians) {
        final float radians2 = radians * radians;

        return (1 + radians2 * (-0.1666667f + radians2 * 0.008333334f))
                * radians;
    }

    /**
     * Return the cosine of an angle.
     * <p>
     * The cosine is the ratio of the leg of the right angle triangle adjacent to the given angle, to the hypotenuse.
     * <p>
     * Based on Taylor series Cos(x)=1-x^2/2!+x^4/4!
     * 
     * @param radians Angle in radians.
     * @return The cosine value of an angle.
     */
    public static float cos(float radians) {
        radians = clampRadians(radians);

        if (radians > QUARTER_PI && radians < THREE_QUARTER_PI) { /* <45,135> */
            return -sinTaylor(radians - HALF_PI);
        } else if (radians < -QUARTER_PI) { /* <-inf, -45> */
            return sinTaylor(radians + HALF_PI);
        } else if (radians >= THREE_QUARTER_PI) { /* <135,inf) */
            return -cosTaylor(radians - PI);
        }

        return cosTaylor(radians);
    }

    /** Taylor series polynomial for cosine, works for [-PI/4, PI/4]. */
    private static float cosTaylor(final float radians) {
        final float radians2 = radians * radians;

        return (1 + radians2 * (-0.5f + radians2 * 0.04166667f));
    }

    /**
     * Return the angle (radians) of a given tangent.
     * 
     * @param x
     *            Value of the tangent on the right angle triangle used to find the angle. -INFINITY to +INFINITY.
     * @return The angle of the tangent.
     */
    public static float atan(float x) {
        final boolean negative = x < 0;

        if (negative) {
            x = -x;
        }

        x = x <= 0.5f ? atanTaylor1(x)
            : x <= 2.55f ? atanTaylor2(x)
            : x <= 8.09f ? atanTaylor3(x)
            : x <= 39.85f ? atanTaylor4(x)
            : HALF_PI;

        return negative ? -x : x;
    }

    private static float atanTaylor1(final float x) {
        final float x2 = x * x;
        return
            (1 + x2 * (-0.3333333f + x2 * 0.2f))
            * x;
    }

    private static float atanTaylor2(final float x) {
        final float longerX = x - 1.5f;
        return
            (0.982794f + longerX * (0.307692f + longerX * (-0.142012f + longerX * 0.0558337f)));
    }

    private static float atanTaylor3(final float x) {
        final float longerX = x - 5.0f;
        return
            (1.3734f + longerX * (0.0384615f + longerX * (-0.00739645f + longerX * 0.00140343f)));
    }

    private static float atanTaylor4(final float x) {
        final float longerX = x - 20.0f;
        return
            (1.52084f + longerX * (0.00249377f + longerX * (-0.000124377f + longerX * 0.00000619819f)));
    }

    /**
     * Return the angle (radians) of the cartesian coordinate vector.
     * 
     * @param y The y component of the vector.
     * @param x The x component of the vector.
     * @return The angle (radians) of the cartesian coordinate vector.
     */
    public static float atan2(float y, float x) {
        float v = atan(y / x);

        if (x >= 0) {
            return v;
        }

        if (y > 0) {
            return v + PI;
        }

        return v - PI;
    }

    private FastMath() {
    }
}

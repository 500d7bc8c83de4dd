package net.syvatro.witchery.util;

/**
 * Plain value noise for effects drawn on the client.
 */
public class NoiseUtil {
    /**
     * Smooth step between a and b: coefficient 0 gives a, 1 gives b.
     */
    public static float interpolate(float a, float b, float coefficient) {
        float smooth = coefficient * coefficient * (3.0F - 2.0F * coefficient);
        return a + (b - a) * smooth;
    }

    /**
     * A value from 0 to 1 that depends only on the seed and the position, so the same point
     * always has the same density.
     */
    public static double getDensity(long seed, int x, int y) {
        long hash = seed * 6364136223846793005L + x * 73856093L + y * 19349663L;
        hash ^= hash >>> 33;
        hash *= 0xff51afd7ed558ccdL;
        hash ^= hash >>> 33;
        return (hash & 0xFFFFFFL) / (double) 0xFFFFFFL;
    }
}

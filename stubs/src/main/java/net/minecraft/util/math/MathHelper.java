// Stand-in for the host's API (written from the project's callers): net.minecraft.util.math.MathHelper.
package net.minecraft.util.math;

import java.util.Random;
import java.util.UUID;

public class MathHelper {
    public static final float SQRT_2 = (float) Math.sqrt(2.0D);
    public static final float PI = (float) Math.PI;

    /**
     * Exact Math.sin is used here, and exact Math.cos below. The game's MathHelper.sin and cos
     * read a precomputed lookup table, so stub results can differ slightly.
     */
    public static float func_76126_a(float value) { return (float) Math.sin(value); }
    public static float sin(float value) { return func_76126_a(value); }
    public static float func_76134_b(float value) { return (float) Math.cos(value); }
    public static float cos(float value) { return func_76134_b(value); }
    public static float func_76129_c(float value) { return (float) Math.sqrt(value); }
    public static float sqrt(float value) { return func_76129_c(value); }
    public static float func_76133_a(double value) { return (float) Math.sqrt(value); }
    public static float sqrt(double value) { return func_76133_a(value); }

    public static int func_76141_d(float value) { return (int) Math.floor(value); }
    public static int floor(float value) { return func_76141_d(value); }
    public static int func_76128_c(double value) { return (int) Math.floor(value); }
    public static int floor(double value) { return func_76128_c(value); }
    public static long lfloor(double value) { return (long) Math.floor(value); }
    public static int ceil(float value) { return (int) Math.ceil(value); }
    public static int func_76143_f(double value) { return (int) Math.ceil(value); }
    public static int ceil(double value) { return func_76143_f(value); }
    public static float abs(float value) { return Math.abs(value); }
    public static int abs(int value) { return Math.abs(value); }
    public static double absMax(double a, double b) { return Math.max(Math.abs(a), Math.abs(b)); }
    public static double frac(double value) { return value - Math.floor(value); }

    public static int func_76125_a(int value, int min, int max) { return value < min ? min : value > max ? max : value; }
    public static int clamp(int value, int min, int max) { return func_76125_a(value, min, max); }
    public static float clamp(float value, float min, float max) { return value < min ? min : value > max ? max : value; }
    public static double func_151237_a(double value, double min, double max) { return value < min ? min : value > max ? max : value; }
    public static double clamp(double value, double min, double max) { return func_151237_a(value, min, max); }
    public static double clampedLerp(double lower, double upper, double slide) {
        return slide < 0 ? lower : slide > 1 ? upper : lower + (upper - lower) * slide;
    }

    public static int func_76136_a(Random random, int min, int max) { return min >= max ? min : random.nextInt(max - min + 1) + min; }
    public static int getInt(Random random, int min, int max) { return func_76136_a(random, min, max); }
    public static float nextFloat(Random random, float min, float max) { return min >= max ? min : random.nextFloat() * (max - min) + min; }
    public static double nextDouble(Random random, double min, double max) { return min >= max ? min : random.nextDouble() * (max - min) + min; }

    public static int wrapDegrees(int angle) { int a = angle % 360; return a >= 180 ? a - 360 : a < -180 ? a + 360 : a; }
    public static float wrapDegrees(float angle) { float a = angle % 360F; return a >= 180F ? a - 360F : a < -180F ? a + 360F : a; }
    public static double wrapDegrees(double angle) { double a = angle % 360D; return a >= 180D ? a - 360D : a < -180D ? a + 360D : a; }

    public static int positiveModulo(int n, int m) { return Math.floorMod(n, m); }
    public static float positiveModulo(float n, float m) { return (n % m + m) % m; }
    public static double positiveModulo(double n, double m) { return (n % m + m) % m; }

    /**
     * Plain Math.atan2 is used here, while the game uses its own table-based approximation.
     */
    public static double atan2(double y, double x) { return Math.atan2(y, x); }
    /**
     * Gives 1 for 0, where the game's bit-smearing version gives 0.
     */
    public static int smallestEncompassingPowerOfTwo(int value) { return value <= 1 ? 1 : Integer.highestOneBit(value - 1) << 1; }
    public static boolean epsilonEquals(float a, float b) { return Math.abs(b - a) < 1.0E-5F; }
    public static UUID getRandomUUID(Random random) { return new UUID(random.nextLong() & -61441L | 16384L, random.nextLong() & 4611686018427387903L | Long.MIN_VALUE); }
    public static UUID getRandomUUID() { return getRandomUUID(new Random()); }
}

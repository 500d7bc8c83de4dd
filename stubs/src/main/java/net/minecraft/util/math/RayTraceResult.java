// Stand-in for the host's API (written from the project's callers): net.minecraft.util.math.RayTraceResult.
package net.minecraft.util.math;

public class RayTraceResult {
    public static enum Type {
        ;
    }

}

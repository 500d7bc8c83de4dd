// Stand-in for the host's API (written from the project's callers): net.minecraft.util.math.MathHelper.
package net.minecraft.util.math;

public class MathHelper {
}

// Stand-in for the host's API (written from the project's callers): net.minecraft.util.math.AxisAlignedBB.
package net.minecraft.util.math;

public class AxisAlignedBB {
}

// Stand-in for the host's API (written from the project's callers): net.minecraft.client.renderer.culling.ICamera.
package net.minecraft.client.renderer.culling;

/** The view frustum that decides what is in sight. */
public interface ICamera {
    boolean isBoundingBoxInFrustum(net.minecraft.util.math.AxisAlignedBB box);
    void setPosition(double x, double y, double z);
}

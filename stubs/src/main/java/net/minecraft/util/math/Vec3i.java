// Stand-in for the host's API (written from the project's callers): net.minecraft.util.math.Vec3i.
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {
    public static final Vec3i NULL_VECTOR = new Vec3i(0, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public Vec3i(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    // Subclasses with other storage (MutableBlockPos) override the SRG-named getters.
    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }
    /**
     * In the game, getX and func_177958_n are one method under two mapping names. Here getX
     * delegates, so overriding only getX leaves func_177958_n returning the stored field.
     */
    public int getX() { return func_177958_n(); }
    public int getY() { return func_177956_o(); }
    public int getZ() { return func_177952_p(); }

    public Vec3i crossProduct(Vec3i v) {
        return new Vec3i(getY() * v.getZ() - getZ() * v.getY(), getZ() * v.getX() - getX() * v.getZ(), getX() * v.getY() - getY() * v.getX());
    }

    public double getDistance(int xIn, int yIn, int zIn) { return Math.sqrt(distanceSq(xIn, yIn, zIn)); }
    public double func_177954_c(double toX, double toY, double toZ) {
        double dx = getX() - toX, dy = getY() - toY, dz = getZ() - toZ;
        return dx * dx + dy * dy + dz * dz;
    }
    public double distanceSq(double toX, double toY, double toZ) { return func_177954_c(toX, toY, toZ); }
    public double distanceSqToCenter(double xIn, double yIn, double zIn) {
        double dx = getX() + 0.5D - xIn, dy = getY() + 0.5D - yIn, dz = getZ() + 0.5D - zIn;
        return dx * dx + dy * dy + dz * dz;
    }
    public double func_177951_i(Vec3i to) { return distanceSq(to.getX(), to.getY(), to.getZ()); }
    public double distanceSq(Vec3i to) { return func_177951_i(to); }
    public double getDistanceSq(Vec3i to) { return func_177951_i(to); }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vec3i)) return false;
        Vec3i v = (Vec3i) o;
        return getX() == v.getX() && getY() == v.getY() && getZ() == v.getZ();
    }
    @Override public int hashCode() { return (getY() + getZ() * 31) * 31 + getX(); }
    @Override public int compareTo(Vec3i o) {
        if (getY() != o.getY()) return getY() - o.getY();
        if (getZ() != o.getZ()) return getZ() - o.getZ();
        return getX() - o.getX();
    }
    @Override public String toString() { return getClass().getSimpleName() + "{x=" + getX() + ", y=" + getY() + ", z=" + getZ() + "}"; }
}

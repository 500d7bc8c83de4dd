// Stand-in for the host's API (written from the project's callers): net.minecraft.util.math.Vec3i.
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {
    public static final Vec3i NULL_VECTOR = new Vec3i(0, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public Vec3i(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public Vec3i crossProduct(Vec3i v) {
        return new Vec3i(y * v.getZ() - z * v.getY(), z * v.getX() - x * v.getZ(), x * v.getY() - y * v.getX());
    }

    public double getDistance(int xIn, int yIn, int zIn) { return Math.sqrt(distanceSq(xIn, yIn, zIn)); }
    public double distanceSq(double toX, double toY, double toZ) {
        double dx = x - toX, dy = y - toY, dz = z - toZ;
        return dx * dx + dy * dy + dz * dz;
    }
    public double distanceSqToCenter(double xIn, double yIn, double zIn) {
        double dx = x + 0.5D - xIn, dy = y + 0.5D - yIn, dz = z + 0.5D - zIn;
        return dx * dx + dy * dy + dz * dz;
    }
    public double distanceSq(Vec3i to) { return distanceSq(to.getX(), to.getY(), to.getZ()); }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vec3i)) return false;
        Vec3i v = (Vec3i) o;
        return x == v.getX() && y == v.getY() && z == v.getZ();
    }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    @Override public int compareTo(Vec3i o) {
        if (y != o.getY()) return y - o.getY();
        if (z != o.getZ()) return z - o.getZ();
        return x - o.getX();
    }
    @Override public String toString() { return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}

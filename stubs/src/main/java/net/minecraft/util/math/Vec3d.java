// Stand-in for the host's API (written from the project's callers): net.minecraft.util.math.Vec3d.
package net.minecraft.util.math;

public class Vec3d {
    public static final Vec3d ZERO = new Vec3d(0, 0, 0);
    public final double x;
    public final double y;
    public final double z;
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        this.x = this.field_72450_a = x == -0.0D ? 0.0D : x;
        this.y = this.field_72448_b = y == -0.0D ? 0.0D : y;
        this.z = this.field_72449_c = z == -0.0D ? 0.0D : z;
    }
    public Vec3d(Vec3i v) { this(v.getX(), v.getY(), v.getZ()); }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3d subtractReverse(Vec3d v) { return new Vec3d(v.x - x, v.y - y, v.z - z); }
    public Vec3d subtract(Vec3d v) { return subtract(v.x, v.y, v.z); }
    public Vec3d subtract(double dx, double dy, double dz) { return add(-dx, -dy, -dz); }
    public Vec3d add(Vec3d v) { return add(v.x, v.y, v.z); }
    public Vec3d add(double dx, double dy, double dz) { return new Vec3d(x + dx, y + dy, z + dz); }
    public Vec3d scale(double f) { return new Vec3d(x * f, y * f, z * f); }
    public double lengthVector() { return Math.sqrt(x * x + y * y + z * z); }
    public double length() { return lengthVector(); }
    public Vec3d normalize() {
        double d = lengthVector();
        return d < 1.0E-4D ? ZERO : new Vec3d(x / d, y / d, z / d);
    }
    public double dotProduct(Vec3d v) { return x * v.x + y * v.y + z * v.z; }
    public Vec3d crossProduct(Vec3d v) { return new Vec3d(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x); }
    public double distanceTo(Vec3d v) { return Math.sqrt(squareDistanceTo(v)); }
    public double squareDistanceTo(Vec3d v) { return squareDistanceTo(v.x, v.y, v.z); }
    public double squareDistanceTo(double px, double py, double pz) {
        double dx = px - x, dy = py - y, dz = pz - z;
        return dx * dx + dy * dy + dz * dz;
    }
    /**
     * Uses exact Math.cos and Math.sin, as does rotateYaw below, while the game computes these
     * through MathHelper's lookup table, so results can differ slightly.
     */
    public Vec3d rotatePitch(float pitch) {
        float c = (float) Math.cos(pitch), s = (float) Math.sin(pitch);
        return new Vec3d(x, y * c + z * s, z * c - y * s);
    }
    public Vec3d rotateYaw(float yaw) {
        float c = (float) Math.cos(yaw), s = (float) Math.sin(yaw);
        return new Vec3d(x * c + z * s, y, z * c - x * s);
    }
    @Override public boolean equals(Object o) {
        if (!(o instanceof Vec3d)) return false;
        Vec3d v = (Vec3d) o;
        return Double.compare(v.x, x) == 0 && Double.compare(v.y, y) == 0 && Double.compare(v.z, z) == 0;
    }
    @Override public int hashCode() { return java.util.Objects.hash(x, y, z); }
    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}

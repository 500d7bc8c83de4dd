// Stand-in for the host's API (written from the project's callers): net.minecraft.util.math.AxisAlignedBB.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/** An axis-aligned box. The SRG-named fields hold the same values as the MCP-named ones (a box never changes). */
public class AxisAlignedBB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;
    public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = this.field_72340_a = Math.min(x1, x2);
        this.minY = this.field_72338_b = Math.min(y1, y2);
        this.minZ = this.field_72339_c = Math.min(z1, z2);
        this.maxX = this.field_72336_d = Math.max(x1, x2);
        this.maxY = this.field_72337_e = Math.max(y1, y2);
        this.maxZ = this.field_72334_f = Math.max(z1, z2);
    }
    public AxisAlignedBB(BlockPos pos) { this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1); }
    public AxisAlignedBB(BlockPos a, BlockPos b) { this(a.getX(), a.getY(), a.getZ(), b.getX(), b.getY(), b.getZ()); }
    public AxisAlignedBB(Vec3d a, Vec3d b) { this(a.x, a.y, a.z, b.x, b.y, b.z); }

    public AxisAlignedBB setMaxY(double y) { return new AxisAlignedBB(minX, minY, minZ, maxX, y, maxZ); }

    /** Stretches the box towards the sign of each amount (the other side stays). */
    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return new AxisAlignedBB(x < 0 ? minX + x : minX, y < 0 ? minY + y : minY, z < 0 ? minZ + z : minZ,
                x > 0 ? maxX + x : maxX, y > 0 ? maxY + y : maxY, z > 0 ? maxZ + z : maxZ);
    }
    public AxisAlignedBB expand(double x, double y, double z) { return func_72321_a(x, y, z); }

    /** Shrinks the box on the side each amount points to. */
    public AxisAlignedBB contract(double x, double y, double z) {
        return new AxisAlignedBB(x < 0 ? minX - x : minX, y < 0 ? minY - y : minY, z < 0 ? minZ - z : minZ,
                x > 0 ? maxX - x : maxX, y > 0 ? maxY - y : maxY, z > 0 ? maxZ - z : maxZ);
    }

    /** Grows the box by the amounts on both sides of each axis. */
    public AxisAlignedBB func_72314_b(double x, double y, double z) { return new AxisAlignedBB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z); }
    public AxisAlignedBB grow(double x, double y, double z) { return func_72314_b(x, y, z); }
    public AxisAlignedBB grow(double value) { return grow(value, value, value); }
    public AxisAlignedBB shrink(double value) { return grow(-value); }

    public AxisAlignedBB intersect(AxisAlignedBB o) {
        return new AxisAlignedBB(Math.max(minX, o.minX), Math.max(minY, o.minY), Math.max(minZ, o.minZ), Math.min(maxX, o.maxX), Math.min(maxY, o.maxY), Math.min(maxZ, o.maxZ));
    }
    public AxisAlignedBB union(AxisAlignedBB o) {
        return new AxisAlignedBB(Math.min(minX, o.minX), Math.min(minY, o.minY), Math.min(minZ, o.minZ), Math.max(maxX, o.maxX), Math.max(maxY, o.maxY), Math.max(maxZ, o.maxZ));
    }

    public AxisAlignedBB offset(double x, double y, double z) { return new AxisAlignedBB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z); }
    public AxisAlignedBB func_186670_a(BlockPos pos) { return offset(pos.getX(), pos.getY(), pos.getZ()); }
    public AxisAlignedBB offset(BlockPos pos) { return func_186670_a(pos); }
    public AxisAlignedBB offset(Vec3d v) { return offset(v.x, v.y, v.z); }

    /** How far a box moving by offset along X can go before it hits this box. */
    public double calculateXOffset(AxisAlignedBB o, double offset) {
        if (o.maxY <= minY || o.minY >= maxY || o.maxZ <= minZ || o.minZ >= maxZ) return offset;
        if (offset > 0 && o.maxX <= minX) return Math.min(offset, minX - o.maxX);
        if (offset < 0 && o.minX >= maxX) return Math.max(offset, maxX - o.minX);
        return offset;
    }
    public double calculateYOffset(AxisAlignedBB o, double offset) {
        if (o.maxX <= minX || o.minX >= maxX || o.maxZ <= minZ || o.minZ >= maxZ) return offset;
        if (offset > 0 && o.maxY <= minY) return Math.min(offset, minY - o.maxY);
        if (offset < 0 && o.minY >= maxY) return Math.max(offset, maxY - o.minY);
        return offset;
    }
    public double calculateZOffset(AxisAlignedBB o, double offset) {
        if (o.maxX <= minX || o.minX >= maxX || o.maxY <= minY || o.minY >= maxY) return offset;
        if (offset > 0 && o.maxZ <= minZ) return Math.min(offset, minZ - o.maxZ);
        if (offset < 0 && o.minZ >= maxZ) return Math.max(offset, maxZ - o.minZ);
        return offset;
    }

    public boolean func_72326_a(AxisAlignedBB o) { return intersects(o.minX, o.minY, o.minZ, o.maxX, o.maxY, o.maxZ); }
    public boolean intersects(AxisAlignedBB o) { return func_72326_a(o); }
    public boolean intersects(double x1, double y1, double z1, double x2, double y2, double z2) {
        return minX < x2 && maxX > x1 && minY < y2 && maxY > y1 && minZ < z2 && maxZ > z1;
    }
    public boolean intersects(Vec3d min, Vec3d max) {
        return intersects(Math.min(min.x, max.x), Math.min(min.y, max.y), Math.min(min.z, max.z), Math.max(min.x, max.x), Math.max(min.y, max.y), Math.max(min.z, max.z));
    }
    public boolean contains(Vec3d v) { return v.x > minX && v.x < maxX && v.y > minY && v.y < maxY && v.z > minZ && v.z < maxZ; }

    public double getAverageEdgeLength() { return (maxX - minX + maxY - minY + maxZ - minZ) / 3.0D; }
    public Vec3d getCenter() { return new Vec3d(minX + (maxX - minX) * 0.5D, minY + (maxY - minY) * 0.5D, minZ + (maxZ - minZ) * 0.5D); }
    public boolean hasNaN() { return Double.isNaN(minX) || Double.isNaN(minY) || Double.isNaN(minZ) || Double.isNaN(maxX) || Double.isNaN(maxY) || Double.isNaN(maxZ); }

    /** Where the segment from start to end first enters this box, with the face it crosses, or null. */
    public RayTraceResult calculateIntercept(Vec3d start, Vec3d end) {
        double[] lo = {minX, minY, minZ}, hi = {maxX, maxY, maxZ};
        double[] s = {start.x, start.y, start.z}, d = {end.x - start.x, end.y - start.y, end.z - start.z};
        double tMin = 0, tMax = 1;
        int axis = -1;
        boolean fromLow = false;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-7D) {
                if (s[i] < lo[i] || s[i] > hi[i]) return null;
                continue;
            }
            double t1 = (lo[i] - s[i]) / d[i], t2 = (hi[i] - s[i]) / d[i];
            boolean low = t1 <= t2;
            if (!low) { double t = t1; t1 = t2; t2 = t; }
            if (t1 > tMin) { tMin = t1; axis = i; fromLow = low; }
            tMax = Math.min(tMax, t2);
            if (tMin > tMax) return null;
        }
        // When start lies inside the box, no axis raises tMin above 0, so this stub gives null;
        // the host instead returns the point and face where the segment leaves the box.
        if (axis < 0) return null;
        EnumFacing[][] faces = {{EnumFacing.WEST, EnumFacing.EAST}, {EnumFacing.DOWN, EnumFacing.UP}, {EnumFacing.NORTH, EnumFacing.SOUTH}};
        Vec3d hit = new Vec3d(s[0] + d[0] * tMin, s[1] + d[1] * tMin, s[2] + d[2] * tMin);
        return new RayTraceResult(hit, faces[axis][fromLow ? 0 : 1]);
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof AxisAlignedBB)) return false;
        AxisAlignedBB b = (AxisAlignedBB) o;
        // The host compares each bound with Double.compare, so NaN bounds match and 0.0 differs
        // from -0.0; this stub uses ==, which does the reverse in both cases.
        return minX == b.minX && minY == b.minY && minZ == b.minZ && maxX == b.maxX && maxY == b.maxY && maxZ == b.maxZ;
    }
    @Override public int hashCode() { return java.util.Objects.hash(minX, minY, minZ, maxX, maxY, maxZ); }
    @Override public String toString() { return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]"; }
}

// Stand-in for the host's API (written from the project's callers): net.minecraft.util.EnumFacing.
package net.minecraft.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import net.minecraft.util.math.Vec3i;

public enum EnumFacing implements IStringSerializable {
    DOWN(0, 1, -1, "down", AxisDirection.NEGATIVE, Axis.Y, new Vec3i(0, -1, 0)),
    UP(1, 0, -1, "up", AxisDirection.POSITIVE, Axis.Y, new Vec3i(0, 1, 0)),
    NORTH(2, 3, 2, "north", AxisDirection.NEGATIVE, Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(3, 2, 0, "south", AxisDirection.POSITIVE, Axis.Z, new Vec3i(0, 0, 1)),
    WEST(4, 5, 1, "west", AxisDirection.NEGATIVE, Axis.X, new Vec3i(-1, 0, 0)),
    EAST(5, 4, 3, "east", AxisDirection.POSITIVE, Axis.X, new Vec3i(1, 0, 0));

    public static final EnumFacing[] VALUES = values();
    public static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
    public static final EnumFacing[] field_176754_o = HORIZONTALS;

    private final int index;
    private final int opposite;
    private final int horizontalIndex;
    private final String name;
    private final AxisDirection axisDirection;
    private final Axis axis;
    private final Vec3i directionVec;

    EnumFacing(int index, int opposite, int horizontalIndex, String name, AxisDirection dir, Axis axis, Vec3i vec) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.name = name;
        this.axisDirection = dir;
        this.axis = axis;
        this.directionVec = vec;
    }

    public int func_176745_a() { return index; }
    public int getIndex() { return func_176745_a(); }
    public int func_176736_b() { return horizontalIndex; }
    public int getHorizontalIndex() { return func_176736_b(); }
    public AxisDirection getAxisDirection() { return axisDirection; }
    public Axis func_176740_k() { return axis; }
    public Axis getAxis() { return func_176740_k(); }
    public EnumFacing func_176734_d() { return VALUES[opposite]; }
    public EnumFacing getOpposite() { return func_176734_d(); }
    public Vec3i getDirectionVec() { return directionVec; }
    public int getXOffset() { return directionVec.getX(); }
    public int getYOffset() { return directionVec.getY(); }
    public int getZOffset() { return directionVec.getZ(); }
    public int getFrontOffsetX() { return getXOffset(); }
    public int getFrontOffsetY() { return getYOffset(); }
    public int getFrontOffsetZ() { return getZOffset(); }
    public float func_185119_l() { return (float) ((horizontalIndex & 3) * 90); }
    public float getHorizontalAngle() { return func_185119_l(); }
    public String getName2() { return name; }
    @Override public String func_176610_l() { return name; }
    @Override public String toString() { return name; }

    public EnumFacing rotateY() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
    }

    public EnumFacing rotateYCCW() {
        switch (this) {
            case NORTH: return WEST;
            case EAST: return NORTH;
            case SOUTH: return EAST;
            case WEST: return SOUTH;
            default: throw new IllegalStateException("Unable to get CCW facing of " + this);
        }
    }

    public EnumFacing rotateAround(Axis axis) {
        if (axis == Axis.Y) return this.axis == Axis.Y ? this : rotateY();
        if (this.axis == axis) return this;
        if (axis == Axis.X) {
            switch (this) { case NORTH: return DOWN; case DOWN: return SOUTH; case SOUTH: return UP; case UP: return NORTH; default: return this; }
        }
        switch (this) { case EAST: return DOWN; case DOWN: return WEST; case WEST: return UP; case UP: return EAST; default: return this; }
    }

    public static EnumFacing byName(String name) {
        if (name == null) return null;
        for (EnumFacing f : VALUES) if (f.name.equals(name.toLowerCase(Locale.ROOT))) return f;
        return null;
    }

    public static EnumFacing func_82600_a(int index) { return VALUES[Math.abs(index % VALUES.length)]; }
    public static EnumFacing getFront(int index) { return func_82600_a(index); }
    public static EnumFacing byIndex(int index) { return getFront(index); }
    public static EnumFacing func_176731_b(int index) { return HORIZONTALS[Math.abs(index % HORIZONTALS.length)]; }
    public static EnumFacing getHorizontal(int index) { return func_176731_b(index); }
    public static EnumFacing byHorizontalIndex(int index) { return getHorizontal(index); }
    public static EnumFacing fromAngle(double angle) { return getHorizontal((int) Math.floor(angle / 90.0D + 0.5D) & 3); }
    public static EnumFacing random(Random rand) { return VALUES[rand.nextInt(VALUES.length)]; }

    public static EnumFacing getFacingFromAxis(AxisDirection dir, Axis axis) {
        for (EnumFacing f : VALUES) if (f.axisDirection == dir && f.axis == axis) return f;
        throw new IllegalArgumentException("No such direction: " + dir + " " + axis);
    }

    public static EnumFacing getFacingFromVector(float x, float y, float z) {
        EnumFacing best = NORTH;
        float max = Float.MIN_VALUE;
        for (EnumFacing f : VALUES) {
            float d = x * f.directionVec.getX() + y * f.directionVec.getY() + z * f.directionVec.getZ();
            if (d > max) { max = d; best = f; }
        }
        return best;
    }

    /**
     * This stub implements java.util.function.Predicate, with apply forwarding to test; the real
     * Axis implements Guava's Predicate, whose method is apply.
     */
    public enum Axis implements java.util.function.Predicate<EnumFacing>, IStringSerializable {
        X("x", Plane.HORIZONTAL), Y("y", Plane.VERTICAL), Z("z", Plane.HORIZONTAL);

        private final String name;
        private final Plane plane;

        Axis(String name, Plane plane) { this.name = name; this.plane = plane; }

        public boolean isVertical() { return plane == Plane.VERTICAL; }
        public boolean func_176722_c() { return plane == Plane.HORIZONTAL; }
        public boolean isHorizontal() { return func_176722_c(); }
        public Plane getPlane() { return plane; }
        public static Axis byName(String name) {
            // The match here is case-sensitive, unlike the real lookup, which lower-cases the name
            // first, so "X" gives null in this stub.
            for (Axis a : values()) if (a.name.equals(name)) return a;
            return null;
        }
        @Override public boolean test(EnumFacing f) { return f != null && f.getAxis() == this; }
        public boolean apply(EnumFacing f) { return test(f); }
        @Override public String func_176610_l() { return name; }
        @Override public String toString() { return name; }
    }

    public enum AxisDirection {
        POSITIVE(1, "Towards positive"), NEGATIVE(-1, "Towards negative");

        private final int offset;
        private final String description;

        AxisDirection(int offset, String description) { this.offset = offset; this.description = description; }

        public int getOffset() { return offset; }
        @Override public String toString() { return description; }
    }

    /**
     * The real Plane implements Guava's Predicate rather than java.util.function.Predicate; apply
     * behaves the same in both.
     */
    public enum Plane implements java.util.function.Predicate<EnumFacing>, Iterable<EnumFacing> {
        HORIZONTAL, VERTICAL;

        public EnumFacing[] facings() {
            return this == HORIZONTAL ? new EnumFacing[]{NORTH, EAST, SOUTH, WEST} : new EnumFacing[]{UP, DOWN};
        }
        public EnumFacing random(Random rand) {
            EnumFacing[] f = facings();
            return f[rand.nextInt(f.length)];
        }
        @Override public boolean test(EnumFacing f) { return f != null && f.getAxis().getPlane() == this; }
        public boolean apply(EnumFacing f) { return test(f); }
        @Override public Iterator<EnumFacing> iterator() { return Arrays.asList(facings()).iterator(); }
    }
}

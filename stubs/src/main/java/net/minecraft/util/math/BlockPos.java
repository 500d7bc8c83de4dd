// Stand-in for the host's API (written from the project's callers): net.minecraft.util.math.BlockPos.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;

public class BlockPos extends Vec3i {
    public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    public static final BlockPos field_177992_a = ORIGIN;
    private static final int BITS_XZ = 26;
    private static final int BITS_Y = 12;

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super(x, y, z); }
    public BlockPos(Entity entity) { this(entity.getPositionVector()); }
    public BlockPos(Vec3d vec) { this(vec.x, vec.y, vec.z); }
    public BlockPos(Vec3i v) { this(v.getX(), v.getY(), v.getZ()); }

    public BlockPos func_177963_a(double x, double y, double z) {
        return x == 0 && y == 0 && z == 0 ? toImmutable() : new BlockPos(getX() + x, getY() + y, getZ() + z);
    }
    public BlockPos add(double x, double y, double z) { return func_177963_a(x, y, z); }
    public BlockPos func_177982_a(int x, int y, int z) {
        return x == 0 && y == 0 && z == 0 ? toImmutable() : new BlockPos(getX() + x, getY() + y, getZ() + z);
    }
    public BlockPos add(int x, int y, int z) { return func_177982_a(x, y, z); }
    public BlockPos func_177971_a(Vec3i v) { return add(v.getX(), v.getY(), v.getZ()); }
    public BlockPos add(Vec3i v) { return func_177971_a(v); }
    public BlockPos subtract(Vec3i v) { return add(-v.getX(), -v.getY(), -v.getZ()); }

    public BlockPos func_177984_a() { return up(1); }
    public BlockPos up() { return func_177984_a(); }
    public BlockPos func_177981_b(int n) { return offset(EnumFacing.UP, n); }
    public BlockPos up(int n) { return func_177981_b(n); }
    public BlockPos func_177977_b() { return down(1); }
    public BlockPos down() { return func_177977_b(); }
    public BlockPos func_177979_c(int n) { return offset(EnumFacing.DOWN, n); }
    public BlockPos down(int n) { return func_177979_c(n); }
    public BlockPos func_177978_c() { return north(1); }
    public BlockPos north() { return func_177978_c(); }
    public BlockPos func_177964_d(int n) { return offset(EnumFacing.NORTH, n); }
    public BlockPos north(int n) { return func_177964_d(n); }
    public BlockPos func_177968_d() { return south(1); }
    public BlockPos south() { return func_177968_d(); }
    public BlockPos func_177970_e(int n) { return offset(EnumFacing.SOUTH, n); }
    public BlockPos south(int n) { return func_177970_e(n); }
    public BlockPos func_177976_e() { return west(1); }
    public BlockPos west() { return func_177976_e(); }
    public BlockPos func_177985_f(int n) { return offset(EnumFacing.WEST, n); }
    public BlockPos west(int n) { return func_177985_f(n); }
    public BlockPos func_177974_f() { return east(1); }
    public BlockPos east() { return func_177974_f(); }
    public BlockPos func_177965_g(int n) { return offset(EnumFacing.EAST, n); }
    public BlockPos east(int n) { return func_177965_g(n); }
    public BlockPos func_177972_a(EnumFacing facing) { return offset(facing, 1); }
    public BlockPos offset(EnumFacing facing) { return func_177972_a(facing); }
    public BlockPos offset(EnumFacing facing, int n) {
        return n == 0 ? toImmutable() : new BlockPos(getX() + facing.getXOffset() * n, getY() + facing.getYOffset() * n, getZ() + facing.getZOffset() * n);
    }

    public BlockPos rotate(Rotation rotation) {
        switch (rotation) {
            case CLOCKWISE_90: return new BlockPos(-getZ(), getY(), getX());
            case CLOCKWISE_180: return new BlockPos(-getX(), getY(), -getZ());
            case COUNTERCLOCKWISE_90: return new BlockPos(getZ(), getY(), -getX());
            default: return toImmutable();
        }
    }

    @Override public BlockPos crossProduct(Vec3i v) {
        return new BlockPos(getY() * v.getZ() - getZ() * v.getY(), getZ() * v.getX() - getX() * v.getZ(), getX() * v.getY() - getY() * v.getX());
    }

    public BlockPos toImmutable() { return this; }

    public long func_177986_g() {
        return ((long) getX() & ((1L << BITS_XZ) - 1)) << (BITS_Y + BITS_XZ)
                | ((long) getY() & ((1L << BITS_Y) - 1)) << BITS_XZ
                | ((long) getZ() & ((1L << BITS_XZ) - 1));
    }
    public long toLong() { return func_177986_g(); }

    public static BlockPos func_177969_a(long serialized) {
        int x = (int) (serialized << (64 - BITS_XZ - BITS_Y - BITS_XZ) >> (64 - BITS_XZ));
        int y = (int) (serialized << (64 - BITS_Y - BITS_XZ) >> (64 - BITS_Y));
        int z = (int) (serialized << (64 - BITS_XZ) >> (64 - BITS_XZ));
        return new BlockPos(x, y, z);
    }
    public static BlockPos fromLong(long serialized) { return func_177969_a(serialized); }

    /**
     * Builds the whole box as a list of fresh positions up front, whereas the game returns a lazy
     * iterable that computes each position as it is reached.
     */
    public static Iterable<BlockPos> func_177980_a(BlockPos from, BlockPos to) {
        List<BlockPos> list = new ArrayList<>();
        int x0 = Math.min(from.getX(), to.getX()), y0 = Math.min(from.getY(), to.getY()), z0 = Math.min(from.getZ(), to.getZ());
        int x1 = Math.max(from.getX(), to.getX()), y1 = Math.max(from.getY(), to.getY()), z1 = Math.max(from.getZ(), to.getZ());
        for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) for (int x = x0; x <= x1; x++) list.add(new BlockPos(x, y, z));
        return list;
    }
    public static Iterable<BlockPos> getAllInBox(BlockPos from, BlockPos to) { return func_177980_a(from, to); }
    public static Iterable<BlockPos> getAllInBox(int x0, int y0, int z0, int x1, int y1, int z1) {
        return getAllInBox(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1));
    }

    /**
     * Each element here is a separate MutableBlockPos, so a kept element keeps its value. The
     * game's version hands out one MutableBlockPos that it moves in place at every step.
     */
    public static Iterable<MutableBlockPos> getAllInBoxMutable(BlockPos from, BlockPos to) {
        List<MutableBlockPos> list = new ArrayList<>();
        for (BlockPos p : getAllInBox(from, to)) list.add(new MutableBlockPos(p));
        return list;
    }

    public static class MutableBlockPos extends BlockPos {
        protected int x;
        protected int y;
        protected int z;

        public MutableBlockPos() { this(0, 0, 0); }
        public MutableBlockPos(BlockPos pos) { this(pos.getX(), pos.getY(), pos.getZ()); }
        public MutableBlockPos(int x, int y, int z) { super(0, 0, 0); this.x = x; this.y = y; this.z = z; }

        @Override public int func_177958_n() { return x; }
        @Override public int func_177956_o() { return y; }
        @Override public int func_177952_p() { return z; }
        public MutableBlockPos func_181079_c(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
        public MutableBlockPos setPos(int x, int y, int z) { return func_181079_c(x, y, z); }
        public MutableBlockPos setPos(double x, double y, double z) { return setPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
        public MutableBlockPos setPos(Entity entity) { Vec3d v = entity.getPositionVector(); return setPos(v.x, v.y, v.z); }
        public MutableBlockPos setPos(Vec3i v) { return setPos(v.getX(), v.getY(), v.getZ()); }
        public MutableBlockPos move(EnumFacing facing) { return move(facing, 1); }
        public MutableBlockPos move(EnumFacing facing, int n) { return setPos(x + facing.getXOffset() * n, y + facing.getYOffset() * n, z + facing.getZOffset() * n); }
        public void setY(int y) { this.y = y; }
        @Override public BlockPos toImmutable() { return new BlockPos(x, y, z); }
    }
}

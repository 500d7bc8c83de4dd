// Stand-in for the host's API (written from the project's callers): net.minecraft.util.math.BlockPos.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;

public class BlockPos extends Vec3i {
    public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    private static final int BITS_XZ = 26;
    private static final int BITS_Y = 12;

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super(x, y, z); }
    public BlockPos(Entity entity) { this(entity.posX, entity.posY, entity.posZ); }
    public BlockPos(Vec3d vec) { this(vec.x, vec.y, vec.z); }
    public BlockPos(Vec3i v) { this(v.getX(), v.getY(), v.getZ()); }

    public BlockPos add(double x, double y, double z) {
        return x == 0 && y == 0 && z == 0 ? this : new BlockPos(getX() + x, getY() + y, getZ() + z);
    }
    public BlockPos add(int x, int y, int z) {
        return x == 0 && y == 0 && z == 0 ? this : new BlockPos(getX() + x, getY() + y, getZ() + z);
    }
    public BlockPos add(Vec3i v) { return add(v.getX(), v.getY(), v.getZ()); }
    public BlockPos subtract(Vec3i v) { return add(-v.getX(), -v.getY(), -v.getZ()); }

    public BlockPos up() { return up(1); }
    public BlockPos up(int n) { return offset(EnumFacing.UP, n); }
    public BlockPos down() { return down(1); }
    public BlockPos down(int n) { return offset(EnumFacing.DOWN, n); }
    public BlockPos north() { return north(1); }
    public BlockPos north(int n) { return offset(EnumFacing.NORTH, n); }
    public BlockPos south() { return south(1); }
    public BlockPos south(int n) { return offset(EnumFacing.SOUTH, n); }
    public BlockPos west() { return west(1); }
    public BlockPos west(int n) { return offset(EnumFacing.WEST, n); }
    public BlockPos east() { return east(1); }
    public BlockPos east(int n) { return offset(EnumFacing.EAST, n); }
    public BlockPos offset(EnumFacing facing) { return offset(facing, 1); }
    public BlockPos offset(EnumFacing facing, int n) {
        return n == 0 ? this : new BlockPos(getX() + facing.getXOffset() * n, getY() + facing.getYOffset() * n, getZ() + facing.getZOffset() * n);
    }

    public BlockPos rotate(Rotation rotation) {
        switch (rotation) {
            case CLOCKWISE_90: return new BlockPos(-getZ(), getY(), getX());
            case CLOCKWISE_180: return new BlockPos(-getX(), getY(), -getZ());
            case COUNTERCLOCKWISE_90: return new BlockPos(getZ(), getY(), -getX());
            default: return this;
        }
    }

    public BlockPos crossProduct(Vec3i v) {
        return new BlockPos(getY() * v.getZ() - getZ() * v.getY(), getZ() * v.getX() - getX() * v.getZ(), getX() * v.getY() - getY() * v.getX());
    }

    public BlockPos toImmutable() { return this; }

    public long toLong() {
        return ((long) getX() & ((1L << BITS_XZ) - 1)) << (BITS_Y + BITS_XZ)
                | ((long) getY() & ((1L << BITS_Y) - 1)) << BITS_XZ
                | ((long) getZ() & ((1L << BITS_XZ) - 1));
    }

    public static BlockPos fromLong(long serialized) {
        int x = (int) (serialized << (64 - BITS_XZ - BITS_Y - BITS_XZ) >> (64 - BITS_XZ));
        int y = (int) (serialized << (64 - BITS_Y - BITS_XZ) >> (64 - BITS_Y));
        int z = (int) (serialized << (64 - BITS_XZ) >> (64 - BITS_XZ));
        return new BlockPos(x, y, z);
    }

    public static Iterable<BlockPos> getAllInBox(BlockPos from, BlockPos to) {
        List<BlockPos> list = new ArrayList<>();
        int x0 = Math.min(from.getX(), to.getX()), y0 = Math.min(from.getY(), to.getY()), z0 = Math.min(from.getZ(), to.getZ());
        int x1 = Math.max(from.getX(), to.getX()), y1 = Math.max(from.getY(), to.getY()), z1 = Math.max(from.getZ(), to.getZ());
        for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) for (int x = x0; x <= x1; x++) list.add(new BlockPos(x, y, z));
        return list;
    }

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

        @Override public int getX() { return x; }
        @Override public int getY() { return y; }
        @Override public int getZ() { return z; }
        public MutableBlockPos setPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
        public MutableBlockPos setPos(double x, double y, double z) { return setPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
        public MutableBlockPos setPos(Vec3i v) { return setPos(v.getX(), v.getY(), v.getZ()); }
        public MutableBlockPos move(EnumFacing facing) { return move(facing, 1); }
        public MutableBlockPos move(EnumFacing facing, int n) { return setPos(x + facing.getXOffset() * n, y + facing.getYOffset() * n, z + facing.getZOffset() * n); }
        public void setY(int y) { this.y = y; }
        @Override public BlockPos toImmutable() { return new BlockPos(x, y, z); }
    }
}

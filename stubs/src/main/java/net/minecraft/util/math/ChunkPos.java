// Stand-in for the host's API (written from the project's callers): net.minecraft.util.math.ChunkPos.
package net.minecraft.util.math;

public class ChunkPos {
    public final int x;
    public final int z;
    /**
     * In the game, field_77276_a and field_77275_b name the x and z fields themselves; this stub
     * keeps them as separate final copies.
     */
    public final int field_77276_a;
    public final int field_77275_b;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
        this.field_77276_a = x;
        this.field_77275_b = z;
    }
    public ChunkPos(BlockPos pos) { this(pos.getX() >> 4, pos.getZ() >> 4); }

    public static long asLong(int x, int z) { return (long) x & 0xFFFFFFFFL | ((long) z & 0xFFFFFFFFL) << 32; }
    public int getXStart() { return x << 4; }
    public int getZStart() { return z << 4; }
    public int getXEnd() { return (x << 4) + 15; }
    public int getZEnd() { return (z << 4) + 15; }
    public BlockPos getBlock(int dx, int y, int dz) { return new BlockPos((x << 4) + dx, y, (z << 4) + dz); }

    @Override public boolean equals(Object o) { return o instanceof ChunkPos && ((ChunkPos) o).x == x && ((ChunkPos) o).z == z; }
    @Override public int hashCode() { return 1664525 * x + 1013904223 ^ 1664525 * (z ^ -559038737) + 1013904223; }
    @Override public String toString() { return "[" + x + ", " + z + "]"; }
}

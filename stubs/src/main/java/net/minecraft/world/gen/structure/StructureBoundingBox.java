// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.StructureBoundingBox.
package net.minecraft.world.gen.structure;

import net.minecraft.nbt.NBTTagIntArray;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.Vec3i;

/** A box of block positions, both corners included. */
public class StructureBoundingBox {
    public int minX, minY, minZ, maxX, maxY, maxZ;

    public StructureBoundingBox() {}

    public StructureBoundingBox(int[] coords) {
        if (coords.length == 6) {
            minX = coords[0]; minY = coords[1]; minZ = coords[2];
            maxX = coords[3]; maxY = coords[4]; maxZ = coords[5];
        }
    }

    public StructureBoundingBox(StructureBoundingBox box) { this(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ); }

    public StructureBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX; this.minY = minY; this.minZ = minZ;
        this.maxX = maxX; this.maxY = maxY; this.maxZ = maxZ;
    }

    public StructureBoundingBox(Vec3i a, Vec3i b) {
        this(Math.min(a.getX(), b.getX()), Math.min(a.getY(), b.getY()), Math.min(a.getZ(), b.getZ()),
                Math.max(a.getX(), b.getX()), Math.max(a.getY(), b.getY()), Math.max(a.getZ(), b.getZ()));
    }

    /** A box spanning the given columns, from height 1 to 512. */
    public StructureBoundingBox(int minX, int minZ, int maxX, int maxZ) { this(minX, 1, minZ, maxX, 512, maxZ); }

    public static StructureBoundingBox getNewBoundingBox() {
        return new StructureBoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * The box of a piece of the given size placed at (x, y, z) plus the offset, turned to face the
     * given way: the piece's depth runs away from its entrance (north: towards -z, west: towards -x).
     */
    public static StructureBoundingBox func_175897_a(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, EnumFacing facing) {
        int y0 = y + offY, y1 = y + offY + sizeY - 1;
        if (facing == EnumFacing.NORTH) return new StructureBoundingBox(x + offX, y0, z - sizeZ + 1 + offZ, x + sizeX - 1 + offX, y1, z + offZ);
        if (facing == EnumFacing.WEST) return new StructureBoundingBox(x - sizeZ + 1 + offZ, y0, z + offX, x + offZ, y1, z + sizeX - 1 + offX);
        if (facing == EnumFacing.EAST) return new StructureBoundingBox(x + offZ, y0, z + offX, x + sizeZ - 1 + offZ, y1, z + sizeX - 1 + offX);
        return new StructureBoundingBox(x + offX, y0, z + offZ, x + sizeX - 1 + offX, y1, z + sizeZ - 1 + offZ);
    }
    public static StructureBoundingBox getComponentToAddBoundingBox(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, EnumFacing facing) {
        return func_175897_a(x, y, z, offX, offY, offZ, sizeX, sizeY, sizeZ, facing);
    }

    public static StructureBoundingBox createProper(int x1, int y1, int z1, int x2, int y2, int z2) {
        return new StructureBoundingBox(Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2), Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2));
    }

    public boolean intersectsWith(StructureBoundingBox o) {
        return maxX >= o.minX && minX <= o.maxX && maxZ >= o.minZ && minZ <= o.maxZ && maxY >= o.minY && minY <= o.maxY;
    }

    public boolean intersectsWith(int minX, int minZ, int maxX, int maxZ) {
        return this.maxX >= minX && this.minX <= maxX && this.maxZ >= minZ && this.minZ <= maxZ;
    }

    public void expandTo(StructureBoundingBox o) {
        minX = Math.min(minX, o.minX); minY = Math.min(minY, o.minY); minZ = Math.min(minZ, o.minZ);
        maxX = Math.max(maxX, o.maxX); maxY = Math.max(maxY, o.maxY); maxZ = Math.max(maxZ, o.maxZ);
    }

    public void func_78886_a(int x, int y, int z) {
        minX += x; minY += y; minZ += z;
        maxX += x; maxY += y; maxZ += z;
    }
    public void offset(int x, int y, int z) { func_78886_a(x, y, z); }

    public boolean func_175898_b(Vec3i v) {
        return v.getX() >= minX && v.getX() <= maxX && v.getZ() >= minZ && v.getZ() <= maxZ && v.getY() >= minY && v.getY() <= maxY;
    }
    public boolean isVecInside(Vec3i v) { return func_175898_b(v); }

    public Vec3i getLength() { return new Vec3i(maxX - minX, maxY - minY, maxZ - minZ); }
    public int getXSize() { return maxX - minX + 1; }
    public int getYSize() { return maxY - minY + 1; }
    public int getZSize() { return maxZ - minZ + 1; }
    public NBTTagIntArray toNBTTagIntArray() { return new NBTTagIntArray(new int[] {minX, minY, minZ, maxX, maxY, maxZ}); }

    public int getField_78897_a() { return minX; }
    public int getField_78895_b() { return minY; }
    public int getField_78896_c() { return minZ; }
    public int getField_78893_d() { return maxX; }
    public int getField_78894_e() { return maxY; }
    public int getField_78892_f() { return maxZ; }

    /**
     * This text differs from the game's, which labels the six values x0 to z1 through Guava's
     * toStringHelper.
     */
    @Override public String toString() { return "(" + minX + ", " + minY + ", " + minZ + "; " + maxX + ", " + maxY + ", " + maxZ + ")"; }
}

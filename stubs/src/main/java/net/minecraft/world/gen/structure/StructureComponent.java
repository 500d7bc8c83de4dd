// Stand-in for the host's API (written from the project's callers): net.minecraft.world.gen.structure.StructureComponent.
package net.minecraft.world.gen.structure;

import java.util.List;
import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.structure.template.TemplateManager;

/**
 * A piece of a structure: a box in the world, turned to face one way. The piece's own (x, y, z)
 * coordinates are mapped into the box by getXWithOffset/getYWithOffset/getZWithOffset.
 */
public abstract class StructureComponent {
    protected StructureBoundingBox boundingBox;
    @Nullable private EnumFacing coordBaseMode;
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    protected int componentType;

    public StructureComponent() {}
    protected StructureComponent(int type) { this.componentType = type; }

    public StructureBoundingBox getField_74887_e() { return boundingBox; }
    public void setField_74887_e(StructureBoundingBox box) { boundingBox = box; }
    public StructureBoundingBox getBoundingBox() { return boundingBox; }
    public int getComponentType() { return componentType; }

    /** The piece as NBT: its id, box, facing and type, then its own data. */
    public final NBTTagCompound createStructureBaseNBT() {
        NBTTagCompound tag = new NBTTagCompound();
        tag.setString("id", MapGenStructureIO.getStructureComponentName(this));
        tag.setTag("BB", boundingBox.toNBTTagIntArray());
        EnumFacing facing = getCoordBaseMode();
        tag.setInteger("O", facing == null ? -1 : facing.getHorizontalIndex());
        tag.setInteger("GD", componentType);
        writeStructureToNBT(tag);
        return tag;
    }

    public void readStructureBaseNBT(World world, NBTTagCompound tag) {
        if (tag.hasKey("BB")) boundingBox = new StructureBoundingBox(tag.getIntArray("BB"));
        int facing = tag.getInteger("O");
        setCoordBaseMode(facing == -1 ? null : EnumFacing.byHorizontalIndex(facing));
        componentType = tag.getInteger("GD");
        readStructureFromNBT(tag, world instanceof WorldServer ? ((WorldServer) world).getStructureTemplateManager() : null);
    }

    protected abstract void func_143012_a(NBTTagCompound tag);
    protected void writeStructureToNBT(NBTTagCompound tag) { func_143012_a(tag); }
    protected abstract void func_143011_b(NBTTagCompound tag, TemplateManager templates);
    protected void readStructureFromNBT(NBTTagCompound tag, TemplateManager templates) { func_143011_b(tag, templates); }

    /** Adds the pieces this one leads to (none by default). */
    public void buildComponent(StructureComponent start, List<StructureComponent> pieces, Random rand) {}

    /** Places the piece's blocks that lie inside the box; false when the piece can't be placed. */
    public abstract boolean func_74875_a(World world, Random rand, StructureBoundingBox box);
    public boolean addComponentParts(World world, Random rand, StructureBoundingBox box) { return func_74875_a(world, rand, box); }

    @Nullable
    public static StructureComponent func_74883_a(List<StructureComponent> pieces, StructureBoundingBox box) {
        for (StructureComponent piece : pieces) {
            if (piece.getBoundingBox() != null && piece.getBoundingBox().intersectsWith(box)) return piece;
        }
        return null;
    }
    @Nullable public static StructureComponent findIntersecting(List<StructureComponent> pieces, StructureBoundingBox box) { return func_74883_a(pieces, box); }

    public BlockPos getBoundingBoxCenter() {
        return new BlockPos(boundingBox.minX + (boundingBox.maxX - boundingBox.minX + 1) / 2, boundingBox.minY + (boundingBox.maxY - boundingBox.minY + 1) / 2, boundingBox.minZ + (boundingBox.maxZ - boundingBox.minZ + 1) / 2);
    }

    protected int func_74865_a(int x, int z) {
        EnumFacing facing = getCoordBaseMode();
        if (facing == null) return x;
        switch (facing) {
            case NORTH: case SOUTH: return boundingBox.minX + x;
            case WEST: return boundingBox.maxX - z;
            case EAST: return boundingBox.minX + z;
            default: return x;
        }
    }
    protected int getXWithOffset(int x, int z) { return func_74865_a(x, z); }

    protected int func_74862_a(int y) { return getCoordBaseMode() == null ? y : y + boundingBox.minY; }
    protected int getYWithOffset(int y) { return func_74862_a(y); }

    protected int func_74873_b(int x, int z) {
        EnumFacing facing = getCoordBaseMode();
        if (facing == null) return z;
        switch (facing) {
            case NORTH: return boundingBox.maxZ - z;
            case SOUTH: return boundingBox.minZ + z;
            case WEST: case EAST: return boundingBox.minZ + x;
            default: return z;
        }
    }
    protected int getZWithOffset(int x, int z) { return func_74873_b(x, z); }

    private BlockPos worldPos(int x, int y, int z) { return new BlockPos(getXWithOffset(x, z), getYWithOffset(y), getZWithOffset(x, z)); }

    /** Sets a block at the piece's (x, y, z), turned with the piece, when that lies in the box. */
    protected void func_175811_a(World world, IBlockState state, int x, int y, int z, StructureBoundingBox box) {
        BlockPos pos = worldPos(x, y, z);
        if (!box.isVecInside(pos)) return;
        if (mirror != Mirror.NONE) state = state.withMirror(mirror);
        if (rotation != Rotation.NONE) state = state.withRotation(rotation);
        world.setBlockState(pos, state, 2);
    }
    protected void setBlockState(World world, IBlockState state, int x, int y, int z, StructureBoundingBox box) { func_175811_a(world, state, x, y, z, box); }

    protected IBlockState getBlockStateFromPos(World world, int x, int y, int z, StructureBoundingBox box) {
        BlockPos pos = worldPos(x, y, z);
        return box.isVecInside(pos) ? world.getBlockState(pos) : Blocks.AIR.getDefaultState();
    }

    /** Clears the column at the piece's (x, z) from y up to the first air block. */
    protected void func_74871_b(World world, int x, int y, int z, StructureBoundingBox box) {
        BlockPos pos = worldPos(x, y, z);
        if (!box.isVecInside(pos)) return;
        while (!world.isAirBlock(pos) && pos.getY() < 255) {
            world.setBlockState(pos, Blocks.AIR.getDefaultState(), 2);
            pos = pos.up();
        }
    }
    protected void clearCurrentPositionBlocksUpwards(World world, int x, int y, int z, StructureBoundingBox box) { func_74871_b(world, x, y, z, box); }

    /** Fills the column at the piece's (x, z) downwards from y with the state while it finds air or liquid. */
    protected void func_175808_b(World world, IBlockState state, int x, int y, int z, StructureBoundingBox box) {
        BlockPos pos = worldPos(x, y, z);
        if (!box.isVecInside(pos)) return;
        while ((world.isAirBlock(pos) || world.getBlockState(pos).getMaterial().isLiquid()) && pos.getY() > 1) {
            world.setBlockState(pos, state, 2);
            pos = pos.down();
        }
    }
    protected void replaceAirAndLiquidDownwards(World world, IBlockState state, int x, int y, int z, StructureBoundingBox box) { func_175808_b(world, state, x, y, z, box); }

    @Nullable public EnumFacing func_186165_e() { return coordBaseMode; }
    @Nullable public EnumFacing getCoordBaseMode() { return func_186165_e(); }

    /** Sets the facing, and the mirror and turn that block states get so they follow the piece's coordinate mapping. */
    public void func_186164_a(@Nullable EnumFacing facing) {
        coordBaseMode = facing;
        mirror = Mirror.NONE;
        rotation = Rotation.NONE;
        if (facing == null) return;
        switch (facing) {
            case SOUTH: mirror = Mirror.LEFT_RIGHT; break;
            case WEST: mirror = Mirror.LEFT_RIGHT; rotation = Rotation.CLOCKWISE_90; break;
            case EAST: rotation = Rotation.CLOCKWISE_90; break;
            default: break;
        }
    }
    public void setCoordBaseMode(@Nullable EnumFacing facing) { func_186164_a(facing); }

    public void offset(int x, int y, int z) { boundingBox.offset(x, y, z); }
}

// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockFence.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** A fence post that joins fences, gates and solid faces beside it (actual-state properties). */
public class BlockFence extends Block {
    public static final PropertyBool NORTH = PropertyBool.create("north");
    public static final PropertyBool EAST = PropertyBool.create("east");
    public static final PropertyBool SOUTH = PropertyBool.create("south");
    public static final PropertyBool WEST = PropertyBool.create("west");

    public BlockFence(Material material, MapColor color) {
        super(material, color);
        setDefaultState(blockState.getBaseState().withProperty(NORTH, false).withProperty(EAST, false).withProperty(SOUTH, false).withProperty(WEST, false));
    }

    /**
     * Unlike the real fence, which joins a neighbour whose face toward it is a MIDDLE_POLE of the
     * same material or a gate, this stub checks for the BlockFence class and compares materials
     * without looking at the face shape.
     */
    public boolean canConnectTo(IBlockAccess world, BlockPos pos, EnumFacing facing) {
        IBlockState state = world.getBlockState(pos);
        Block block = state.getBlock();
        return block instanceof BlockFence && block.field_149764_J == field_149764_J || block instanceof BlockFenceGate
            || !isExcepBlockForAttachWithPiston(block) && state.getBlockFaceShape(world, pos, facing) == BlockFaceShape.SOLID;
    }

    protected static boolean isExcepBlockForAttachWithPiston(Block block) { return func_193384_b(block); }

    @Override public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return state.withProperty(NORTH, canConnectTo(world, pos.north(), EnumFacing.SOUTH)).withProperty(EAST, canConnectTo(world, pos.east(), EnumFacing.WEST))
            .withProperty(SOUTH, canConnectTo(world, pos.south(), EnumFacing.NORTH)).withProperty(WEST, canConnectTo(world, pos.west(), EnumFacing.EAST));
    }

    @Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        state = getActualState(state, source, pos);
        return new AxisAlignedBB(state.getValue(WEST) ? 0.0D : 0.375D, 0.0D, state.getValue(NORTH) ? 0.0D : 0.375D,
            state.getValue(EAST) ? 1.0D : 0.625D, 1.0D, state.getValue(SOUTH) ? 1.0D : 0.625D);
    }

    @Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        AxisAlignedBB box = getBoundingBox(state, world, pos);
        return new AxisAlignedBB(box.minX, box.minY, box.minZ, box.maxX, 1.5D, box.maxZ);
    }

    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public boolean func_176205_b(IBlockAccess world, BlockPos pos) { return false; }
    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) {
        return face != EnumFacing.UP && face != EnumFacing.DOWN ? BlockFaceShape.MIDDLE_POLE : BlockFaceShape.CENTER;
    }
    @Override public int func_176201_c(IBlockState state) { return 0; }
    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, NORTH, EAST, WEST, SOUTH); }
}

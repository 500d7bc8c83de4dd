// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockDoor.
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A two-block door. The lower half keeps facing and open (meta: facing, open bit 4), the upper
 * half keeps hinge and powered (meta: 8, hinge bit 1, powered bit 2); getActualState joins them.
 */
public class BlockDoor extends Block {
    public static final PropertyDirection FACING = BlockHorizontal.FACING;
    public static final PropertyDirection field_176520_a = FACING;
    public static final PropertyBool OPEN = PropertyBool.create("open");
    public static final PropertyEnum<EnumHingePosition> HINGE = PropertyEnum.create("hinge", EnumHingePosition.class);
    public static final PropertyBool POWERED = PropertyBool.create("powered");
    public static final PropertyEnum<EnumDoorHalf> HALF = PropertyEnum.create("half", EnumDoorHalf.class);
    public static final PropertyEnum<EnumDoorHalf> field_176523_O = HALF;

    public BlockDoor(Material material) {
        super(material);
        setDefaultState(blockState.getBaseState().withProperty(FACING, EnumFacing.NORTH).withProperty(OPEN, false)
            .withProperty(HINGE, EnumHingePosition.LEFT).withProperty(POWERED, false).withProperty(HALF, EnumDoorHalf.LOWER));
    }

    @Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        state = state.getActualState(source, pos);
        EnumFacing facing = state.getValue(FACING);
        if (state.getValue(OPEN)) facing = state.getValue(HINGE) == EnumHingePosition.RIGHT ? facing.rotateYCCW() : facing.rotateY();
        switch (facing) {
            case SOUTH: return new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.1875D);
            case NORTH: return new AxisAlignedBB(0.0D, 0.0D, 0.8125D, 1.0D, 1.0D, 1.0D);
            case WEST: return new AxisAlignedBB(0.8125D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
            default: return new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.1875D, 1.0D, 1.0D);
        }
    }

    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    @Override public boolean func_176205_b(IBlockAccess world, BlockPos pos) { return isOpen(world, pos); }
    @Override public EnumPushReaction func_149656_h(IBlockState state) { return EnumPushReaction.DESTROY; }
    @Override public BlockRenderLayer func_180664_k() { return BlockRenderLayer.CUTOUT; }
    @Override public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.UNDEFINED; }

    /** Opens or closes the door (both halves read the lower half's OPEN); iron doors only by redstone. */
    @Override public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (field_149764_J == Material.IRON) return false;
        BlockPos lowerPos = state.getValue(HALF) == EnumDoorHalf.LOWER ? pos : pos.down();
        IBlockState lower = pos.equals(lowerPos) ? state : world.getBlockState(lowerPos);
        if (lower.getBlock() != this) return false;
        // Only the state changes here, unlike Minecraft, which also marks both halves for a render
        // update and plays the open or close sound.
        world.setBlockState(lowerPos, lower.cycleProperty(OPEN), 10);
        return true;
    }

    public void toggleDoor(World world, BlockPos pos, boolean open) {
        IBlockState state = world.getBlockState(pos);
        if (state.getBlock() != this) return;
        BlockPos lowerPos = state.getValue(HALF) == EnumDoorHalf.LOWER ? pos : pos.down();
        IBlockState lower = pos.equals(lowerPos) ? state : world.getBlockState(lowerPos);
        // No sound here either, unlike Minecraft, which plays the door's open or close sound.
        if (lower.getBlock() == this && lower.getValue(OPEN) != open) world.setBlockState(lowerPos, lower.withProperty(OPEN, open), 10);
    }

    /** Removes a half whose other half is gone; the lower half drops the door. */
    @Override public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        // This stub ignores redstone and the block below, unlike Minecraft. There, a lower half
        // whose support is gone breaks and drops, and power at either half sets POWERED and OPEN.
        // So within this class only toggleDoor opens an iron door.
        if (state.getValue(HALF) == EnumDoorHalf.UPPER) {
            if (world.getBlockState(pos.down()).getBlock() != this) world.setBlockToAir(pos);
        } else if (world.getBlockState(pos.up()).getBlock() != this) {
            world.setBlockToAir(pos);
            if (!world.isRemote) dropBlockAsItem(world, pos, state, 0);
        }
    }

    /** In creative mode, breaking the upper half also removes the lower one (which would drop the door). */
    @Override public void func_176208_a(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
        BlockPos lowerPos = pos.down();
        if (player.capabilities.isCreativeMode && state.getValue(HALF) == EnumDoorHalf.UPPER && world.getBlockState(lowerPos).getBlock() == this) {
            world.setBlockToAir(lowerPos);
        }
    }

    @Override public boolean func_176196_c(World world, BlockPos pos) {
        if (pos.getY() >= 255) return false;
        IBlockState below = world.getBlockState(pos.down());
        // Only a top-solid block below counts here, unlike Minecraft, which also accepts a block
        // whose upward face is solid.
        return below.isTopSolid() && super.func_176196_c(world, pos) && super.func_176196_c(world, pos.up());
    }

    @Override public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return state.getValue(HALF) == EnumDoorHalf.UPPER ? Items.AIR : getItem();
    }
    @Override public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) { return new ItemStack(getItem()); }

    private Item getItem() {
        if (this == net.minecraft.init.Blocks.IRON_DOOR) return Items.IRON_DOOR;
        if (this == net.minecraft.init.Blocks.OAK_DOOR) return Items.OAK_DOOR;
        // Spruce, birch, jungle, acacia and dark oak doors fall back to the block's own item here,
        // unlike Minecraft, which maps each of them to its door item.
        return Item.getItemFromBlock(this);
    }

    public static boolean func_176514_f(IBlockAccess world, BlockPos pos) {
        IBlockState state = world.getBlockState(pos);
        if (state.getBlock() instanceof BlockDoor && state.getValue(HALF) == EnumDoorHalf.UPPER) state = world.getBlockState(pos.down());
        return state.getBlock() instanceof BlockDoor && state.getValue(OPEN);
    }
    public static boolean isOpen(IBlockAccess world, BlockPos pos) { return func_176514_f(world, pos); }

    @Override public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        if (state.getValue(HALF) == EnumDoorHalf.LOWER) {
            IBlockState upper = world.getBlockState(pos.up());
            if (upper.getBlock() == this) state = state.withProperty(HINGE, upper.getValue(HINGE)).withProperty(POWERED, upper.getValue(POWERED));
        } else {
            IBlockState lower = world.getBlockState(pos.down());
            if (lower.getBlock() == this) state = state.withProperty(FACING, lower.getValue(FACING)).withProperty(OPEN, lower.getValue(OPEN));
        }
        return state;
    }

    @Override public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        return state.getValue(HALF) != EnumDoorHalf.LOWER ? state : state.withProperty(FACING, rot.rotate(state.getValue(FACING)));
    }

    @Override public IBlockState func_185471_a(IBlockState state, Mirror mirror) {
        return mirror == Mirror.NONE ? state : state.withRotation(mirror.toRotation(state.getValue(FACING))).cycleProperty(HINGE);
    }

    @Override public IBlockState func_176203_a(int meta) {
        if ((meta & 8) > 0) {
            return getDefaultState().withProperty(HALF, EnumDoorHalf.UPPER).withProperty(HINGE, (meta & 1) > 0 ? EnumHingePosition.RIGHT : EnumHingePosition.LEFT)
                .withProperty(POWERED, (meta & 2) > 0);
        }
        return getDefaultState().withProperty(HALF, EnumDoorHalf.LOWER).withProperty(FACING, EnumFacing.getHorizontal(meta & 3).rotateYCCW()).withProperty(OPEN, (meta & 4) > 0);
    }

    @Override public int func_176201_c(IBlockState state) {
        if (state.getValue(HALF) == EnumDoorHalf.UPPER) return 8 | (state.getValue(HINGE) == EnumHingePosition.RIGHT ? 1 : 0) | (state.getValue(POWERED) ? 2 : 0);
        return state.getValue(FACING).rotateY().getHorizontalIndex() | (state.getValue(OPEN) ? 4 : 0);
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, HALF, FACING, OPEN, HINGE, POWERED); }

    public static enum EnumDoorHalf implements IStringSerializable {
        UPPER, LOWER;

        @Override public String func_176610_l() { return this == UPPER ? "upper" : "lower"; }
        @Override public String toString() { return func_176610_l(); }
    }

    public static enum EnumHingePosition implements IStringSerializable {
        LEFT, RIGHT;

        @Override public String func_176610_l() { return this == LEFT ? "left" : "right"; }
        @Override public String toString() { return func_176610_l(); }
    }
}

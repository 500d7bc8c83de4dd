// Stand-in for the host's API (written from the project's callers): net.minecraft.block.BlockBed.
package net.minecraft.block;

import java.util.Random;
import javax.annotation.Nullable;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A two-block bed: the foot and, one block along FACING, the head, which keeps OCCUPIED. */
public class BlockBed extends BlockHorizontal implements ITileEntityProvider {
    protected static final net.minecraft.util.math.AxisAlignedBB BED_AABB = new net.minecraft.util.math.AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.5625D, 1.0D);
    public static final PropertyEnum<EnumPartType> PART = PropertyEnum.create("part", EnumPartType.class);
    public static final PropertyEnum<EnumPartType> field_176472_a = PART;
    public static final PropertyBool OCCUPIED = PropertyBool.create("occupied");
    public static final PropertyBool field_176471_b = OCCUPIED;

    public BlockBed() {
        super(Material.CLOTH);
        setDefaultState(blockState.getBaseState().withProperty(PART, EnumPartType.FOOT).withProperty(OCCUPIED, false));
        this.field_149758_A = true;
    }

    @Override @Nullable public TileEntity func_149915_a(World world, int meta) { return new net.minecraft.tileentity.TileEntityBed(); }

    @Override public boolean func_149662_c(IBlockState state) { return false; }
    @Override public boolean func_149686_d(IBlockState state) { return false; }
    /** A bed is nine sixteenths of a block high. */
    @Override public net.minecraft.util.math.AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) { return BED_AABB; }
    @Override public Item func_180660_a(IBlockState state, Random rand, int fortune) { return state.getValue(PART) == EnumPartType.HEAD ? Items.AIR : Items.BED; }

    /** Only the foot drops the bed. */
    @Override public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
        // Minecraft drops the foot as a single bed whose colour comes from the bed tile entity,
        // with no chance roll; this stub hands the drop to the superclass instead.
        if (state.getValue(PART) == EnumPartType.FOOT) super.func_180653_a(world, pos, state, chance, 0);
    }

    /** A click lies the player down in the bed, at its head, unless another sleeper has it or it is not night. */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        // Minecraft also blows the bed up where the dimension does not allow respawning, such as
        // the Nether, and clears a stale OCCUPIED flag when no player is actually in the bed; this
        // stub does neither.
        if (world.isRemote) return true;
        if (state.getValue(PART) == EnumPartType.FOOT) {
            pos = pos.offset(state.getValue(FACING));
            state = world.getBlockState(pos);
            if (state.getBlock() != this) return true;
        }
        if (state.getValue(OCCUPIED)) {
            player.sendStatusMessage(new TextComponentTranslation("tile.bed.occupied"), true);
            return true;
        }
        // A NOT_SAFE result gets no message in this stub, while Minecraft sends tile.bed.notSafe.
        EntityPlayer.SleepResult result = player.trySleep(pos);
        if (result == EntityPlayer.SleepResult.OK) setBedOccupied(world, pos, player, true);
        else if (result == EntityPlayer.SleepResult.NOT_POSSIBLE_NOW) player.sendStatusMessage(new TextComponentTranslation("tile.bed.noSleep"), true);
        else if (result == EntityPlayer.SleepResult.TOO_FAR_AWAY) player.sendStatusMessage(new TextComponentTranslation("tile.bed.tooFarAway"), true);
        return true;
    }

    @Override public void onFallenUpon(World world, BlockPos pos, Entity entity, float fallDistance) { super.onFallenUpon(world, pos, entity, fallDistance * 0.5F); }

    /** Removes a half whose other half is gone. */
    @Override public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        EnumFacing facing = state.getValue(FACING);
        if (state.getValue(PART) == EnumPartType.FOOT) {
            if (world.getBlockState(pos.offset(facing)).getBlock() != this) world.setBlockToAir(pos);
        } else if (world.getBlockState(pos.offset(facing.getOpposite())).getBlock() != this) {
            world.setBlockToAir(pos);
        }
    }

    @Override public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        if (state.getValue(PART) == EnumPartType.FOOT) {
            IBlockState head = world.getBlockState(pos.offset(state.getValue(FACING)));
            if (head.getBlock() == this) state = state.withProperty(OCCUPIED, head.getValue(OCCUPIED));
        }
        return state;
    }

    /**
     * A free spot next to the bed to stand up on: solid ground below and two non-solid blocks,
     * searched around the head and the foot; tries skips that many free spots first.
     */
    @Nullable public static BlockPos getSafeExitLocation(World world, BlockPos pos, int tries) {
        IBlockState state = world.getBlockState(pos);
        EnumFacing facing = state.getBlock() instanceof BlockBed ? state.getValue(FACING) : EnumFacing.NORTH;
        BlockPos head = state.getBlock() instanceof BlockBed && state.getValue(PART) == EnumPartType.FOOT ? pos.offset(facing) : pos;
        for (BlockPos part : new BlockPos[]{head, head.offset(facing.getOpposite())}) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    BlockPos p = part.add(dx, 0, dz);
                    if (world.getBlockState(p.down()).isTopSolid() && !world.getBlockState(p).getMaterial().isSolid() && !world.getBlockState(p.up()).getMaterial().isSolid()) {
                        if (tries-- <= 0) return p;
                    }
                }
            }
        }
        return null;
    }

    @Override public IBlockState func_176203_a(int meta) {
        EnumFacing facing = EnumFacing.getHorizontal(meta);
        return (meta & 8) > 0
            ? getDefaultState().withProperty(PART, EnumPartType.HEAD).withProperty(FACING, facing).withProperty(OCCUPIED, (meta & 4) > 0)
            : getDefaultState().withProperty(PART, EnumPartType.FOOT).withProperty(FACING, facing);
    }

    @Override public int func_176201_c(IBlockState state) {
        int meta = state.getValue(FACING).getHorizontalIndex();
        if (state.getValue(PART) == EnumPartType.HEAD) meta |= 8 | (state.getValue(OCCUPIED) ? 4 : 0);
        return meta;
    }

    @Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, FACING, PART, OCCUPIED); }

    public static enum EnumPartType implements IStringSerializable {
        HEAD, FOOT;

        @Override public String func_176610_l() { return this == HEAD ? "head" : "foot"; }
        @Override public String toString() { return func_176610_l(); }
    }
}

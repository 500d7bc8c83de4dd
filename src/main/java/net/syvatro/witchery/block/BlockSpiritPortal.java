/*
 * A two-by-two portal of this block, framed by portalFrameBlock, that manifests eligible players
 * in the spirit dimension in the overworld as ghosts. tryToCreatePortal checks that a 2x2 interior
 * of air or flowing spirit is fully framed and then fills it. func_189540_a re-checks a block
 * whenever a neighbor changes and removes it once its column or frame no longer fits. The X/Z axis
 * is never stored; it is derived from adjacent portal blocks, and the same neighbor test drives
 * the bounds, particles and frame checks.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBreakable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.WitcheryDimensions;
import net.syvatro.witchery.util.WitcheryUtils;
import net.syvatro.witchery.world.dimension.spirit.WorldProviderSpiritWorld;

public class BlockSpiritPortal extends BlockBreakable {
    /**
     * Limited to X or Z; because func_176201_c always writes 0, the value is rebuilt from
     * neighbors every time.
     */
    private static final PropertyEnum<EnumFacing.Axis> AXIS = PropertyEnum.func_177706_a("axis", EnumFacing.Axis.class, EnumFacing.Axis.X, EnumFacing.Axis.Z);
    /**
     * Slabs a quarter block thick, centred across the portal plane and full size along its axis
     * and height.
     */
    private static final AxisAlignedBB X_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.375D, 1.0D, 1.0D, 0.625D);
    private static final AxisAlignedBB Z_AABB = new AxisAlignedBB(0.375D, 0.0D, 0.0D, 0.625D, 1.0D, 1.0D);

    private final Block portalFrameBlock;

    public BlockSpiritPortal(Block portalFrameBlock) {
        super(Material.field_151567_E, false);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(AXIS, EnumFacing.Axis.X));
        this.func_149675_a(true);
        this.portalFrameBlock = portalFrameBlock;
        this.func_149711_c(-1F);
        this.func_149672_a(SoundType.field_185853_f);
        this.func_149715_a(0.75F);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return 0;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer.Builder(this).add(new IProperty[]{AXIS}).build();
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return Block.field_185506_k;
    }

    @Override
    public IBlockState func_176221_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        // The axis is Z unless a portal block sits at func_177976_e or func_177974_f of pos, so a
        // lone column reads as Z and a two-wide row along those offsets reads as X.
        return state.func_177226_a(AXIS, world.func_180495_p(pos.func_177976_e()).func_177230_c() != this && world.func_180495_p(pos.func_177974_f()).func_177230_c() != this ? EnumFacing.Axis.Z : EnumFacing.Axis.X);
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return state.func_177229_b(AXIS) == EnumFacing.Axis.X ? X_AABB : Z_AABB;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos) {
        // (dx, dz) is the step along the portal plane: (0, 1) by default, or (1, 0) when a portal
        // neighbor lies at either of those same two offsets.
        int dx = 0;
        int dz = 1;

        if (world.func_180495_p(pos.func_177976_e()).func_177230_c() == this || world.func_180495_p(pos.func_177974_f()).func_177230_c() == this) {
            dx = 1;
            dz = 0;
        }

        BlockPos bottom;
        // Walks down to the lowest portal block in this column.
        for (bottom = pos; world.func_180495_p(bottom.func_177977_b()).func_177230_c() == this; bottom = bottom.func_177977_b()) {
            ;
        }

        // The column must rest on a frame block, or pos is removed.
        if (world.func_180495_p(bottom.func_177977_b()).func_177230_c() != portalFrameBlock) {
            world.func_175698_g(pos);
        } else {
            int height;
            // Counts portal blocks upward from the bottom and stops at 3, so height 2 means
            // exactly two are stacked; a one-block column leaves height at 1 and a three-block
            // column reaches 3, and both fail below.
            for (height = 1; height < 3 && world.func_180495_p(bottom.func_177981_b(height)).func_177230_c() == this; ++height) {
            }

            // The two-high column must be capped by a frame block directly above its top.
            if (height == 2 && world.func_180495_p(bottom.func_177981_b(height)).func_177230_c() == portalFrameBlock) {
                boolean hasXNeighbor = world.func_180495_p(pos.func_177976_e()).func_177230_c() == this || world.func_180495_p(pos.func_177974_f()).func_177230_c() == this;
                boolean hasZNeighbor = world.func_180495_p(pos.func_177978_c()).func_177230_c() == this || world.func_180495_p(pos.func_177968_d()).func_177230_c() == this;

                // Portal neighbors on both axes mean the block is not in one flat plane, so it is
                // removed.
                if (hasXNeighbor && hasZNeighbor) {
                    world.func_175698_g(pos);
                } else if (world.func_180495_p(pos.func_177982_a(dx, 0, dz)).func_177230_c() == portalFrameBlock || world.func_180495_p(pos.func_177982_a(-dx, 0, -dz)).func_177230_c() == portalFrameBlock) {
                    // Good
                } else {
                    // Reached when neither side along (dx, dz) touches the frame; in a two-wide
                    // portal each block has the frame on one side and its partner on the other, so
                    // a valid block passes the check above.
                    world.func_175698_g(pos);
                }
            } else {
                world.func_175698_g(pos);
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        // No face is reported when the block beside that face is this portal. Otherwise a face
        // along an axis counts only if the adjacent portal block ends its run there, with no
        // portal two blocks away.
        pos = pos.func_177972_a(side);
        if (blockAccess.func_180495_p(pos).func_177230_c() == this)
            return false;
        else {
            boolean westSide = blockAccess.func_180495_p(pos.func_177976_e()).func_177230_c() == this && blockAccess.func_180495_p(pos.func_177985_f(2)).func_177230_c() != this;
            boolean eastSide = blockAccess.func_180495_p(pos.func_177974_f()).func_177230_c() == this && blockAccess.func_180495_p(pos.func_177965_g(2)).func_177230_c() != this;
            boolean northSide = blockAccess.func_180495_p(pos.func_177978_c()).func_177230_c() == this && blockAccess.func_180495_p(pos.func_177964_d(2)).func_177230_c() != this;
            boolean southSide = blockAccess.func_180495_p(pos.func_177968_d()).func_177230_c() == this && blockAccess.func_180495_p(pos.func_177970_e(2)).func_177230_c() != this;
            boolean xSide = westSide || eastSide;
            boolean zSide = northSide || southSide;
            return xSide && side == EnumFacing.WEST || xSide && side == EnumFacing.EAST || zSide && side == EnumFacing.NORTH || zSide && side == EnumFacing.SOUTH;
        }
    }

    @Override
    public int func_149745_a(Random random) {
        return 0;
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        // Acts only on the server, and only for players that WitcheryDimensions.SPIRIT_WORLD
        // reports as inside it.
        if (!world.field_72995_K && entity instanceof EntityPlayer && WitcheryDimensions.SPIRIT_WORLD.isInDimension(entity)) {
            // The player must neither ride nor carry passengers, and its manifestation duration
            // must be at least 5.
            if (entity.func_184187_bx() == null && entity.func_184188_bt().isEmpty() && WitcheryUtils.getExtension((EntityPlayer) entity).getSpiritData().getManifestationDuration() >= 5)
                WorldProviderSpiritWorld.manifestPlayerInOverworldAsGhost((EntityPlayer) entity);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random random) {
        for (int i = 0; i < 2; ++i) {
            double x, y, z, velX, velY, velZ;
            x = (float) pos.func_177958_n() + random.nextFloat();
            y = (float) pos.func_177956_o() + random.nextFloat();
            z = (float) pos.func_177952_p() + random.nextFloat();
            // sign is -1 or +1: nextInt(2) gives 0 or 1, which is doubled and then reduced by 1.
            int sign = random.nextInt(2) * 2 - 1;
            velX = ((double) random.nextFloat() - 0.5D) * 0.5D;
            velY = ((double) random.nextFloat() - 0.5D) * 0.5D;
            velZ = ((double) random.nextFloat() - 0.5D) * 0.5D;

            // For a portal along X, each particle starts 0.25 in front of or behind the centre
            // plane on z and moves away from it at up to 2 in that direction; otherwise the same
            // is done on x.
            if (world.func_180495_p(pos.func_177976_e()).func_177230_c() == this || world.func_180495_p(pos.func_177974_f()).func_177230_c() == this) {
                z = (double) pos.func_177952_p() + 0.5D + 0.25D * (double) sign;
                velZ = random.nextFloat() * 2.0F * sign;
            } else {
                x = (double) pos.func_177958_n() + 0.5D + 0.25D * (double) sign;
                velX = random.nextFloat() * 2.0F * sign;
            }

            world.func_175688_a(EnumParticleTypes.DRIP_WATER, x, y, z, velX, velY, velZ);
        }
    }

    public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
        // Returns the empty stack, so picking this block yields nothing.
        return ItemStack.field_190927_a;
    }

    /**
     * Expects pos to be an interior cell in the bottom row of a frame, and returns true only after
     * filling the 2x2 interior with this block.
     */
    public boolean tryToCreatePortal(World world, BlockPos pos) {
        int dx = 0;
        int dz = 0;

        if (world.func_180495_p(pos.func_177976_e()).func_177230_c() == portalFrameBlock || world.func_180495_p(pos.func_177974_f()).func_177230_c() == portalFrameBlock)
            dx = 1;

        if (world.func_180495_p(pos.func_177978_c()).func_177230_c() == portalFrameBlock || world.func_180495_p(pos.func_177968_d()).func_177230_c() == portalFrameBlock)
            dz = 1;

        // A frame on both axes or on neither leaves dx equal to dz, which gives no single plane to
        // build in.
        if (dx == dz)
            return false;

        // If the cell one step back along the axis is air, pos moves there so the interior spans
        // columns 0 and 1 from pos; if pos is already in the first column, that cell is frame and
        // pos stays.
        if (world.func_175623_d(pos.func_177982_a(-dx, 0, -dz)))
            pos = pos.func_177982_a(-dx, 0, -dz);

        int WIDTH = 2;
        int HEIGHT = 2;

        // Scans a 4x4 grid with columns and rows from -1 to 2: the outer ring must be frame with
        // its four corners skipped, and the 2x2 interior must be air or FLOWING_SPIRIT; any
        // mismatch returns false before anything is placed.
        for (int col = -1; col <= WIDTH; ++col)
            for (int row = -1; row <= HEIGHT; ++row) {
                boolean onEdge = col == -1 || col == WIDTH || row == -1 || row == WIDTH;

                if ((col == -1 || col == HEIGHT) && (row == -1 || row == HEIGHT))
                    continue;

                BlockPos checkPos = pos.func_177982_a(dx * col, row, dz * col);
                Block block = world.func_180495_p(checkPos).func_177230_c();

                boolean isAirBlock = world.func_175623_d(checkPos);

                if (onEdge) {
                    if (block != portalFrameBlock)
                        return false;
                } else if (!isAirBlock && block != WitcheryBlocks.FLOWING_SPIRIT)
                    return false;
            }

        // Each block is placed with the default axis X state, and func_176221_a later recomputes
        // the real axis from its neighbors.
        for (int col = 0; col < WIDTH; ++col)
            for (int row = 0; row < HEIGHT; ++row)
                world.func_180501_a(pos.func_177982_a(dx * col, row, dz * col), this.func_176223_P(), 2);

        return true;
    }
}

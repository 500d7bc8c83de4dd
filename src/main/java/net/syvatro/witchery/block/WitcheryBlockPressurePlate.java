/*
 * A pressure plate that takes its material, drop and pick item from another block, and switches on
 * only when its cursed tile accepts the entity touching it. An entity colliding with an unpowered
 * plate on the server calls updateState, which scans a box above the plate according to the
 * sensitivity; the plate powers to 15 only if the tile's applyToEntityAndDestroy accepts that
 * entity. While something is detected, a tick is scheduled 20 ticks later and updateState re-scans
 * with no entity, which can only switch the plate off once nothing is found. POWERED is the only
 * state property, stored as metadata 0 or 1.
 */
package net.syvatro.witchery.block;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockPressurePlate;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.syvatro.witchery.block.entity.TileEntityCursedBlock;
import net.syvatro.witchery.brewing.ModifiersImpact;
import net.syvatro.witchery.brewing.action.BrewActionList;
import net.syvatro.witchery.init.WitcheryTileEntities;

public class WitcheryBlockPressurePlate extends BlockContainer {
    /**
     * Redstone strength is derived from this flag alone, so the plate only ever outputs 0 or 15.
     */
    public static final PropertyBool POWERED = PropertyBool.func_177716_a("powered");
    /**
     * The pressed outline is half the height of the unpressed one; both are inset by 0.0625 on
     * each side.
     */
    private static final AxisAlignedBB PRESSED_AABB = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.03125D, 0.9375D);
    private static final AxisAlignedBB UNPRESSED_AABB = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.0625D, 0.9375D);
    /**
     * The detection volume, inset 0.125 and 0.25 tall, offset to the plate's position before each
     * scan.
     */
    private static final AxisAlignedBB PRESSURE_AABB = new AxisAlignedBB(0.125D, 0.0D, 0.125D, 0.875D, 0.25D, 0.875D);
    /**
     * Only EVERYTHING and MOBS detect anything; any other value makes computeRedstoneStrength
     * return 0.
     */
    private final BlockPressurePlate.Sensitivity sensitivity;
    /**
     * Source of the material passed to the superclass and of the item dropped or picked.
     */
    private final Block original;
    
    public WitcheryBlockPressurePlate(Block original, BlockPressurePlate.Sensitivity sensitivity) {
        super(original.func_176223_P().func_185904_a());
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(POWERED, false));
        this.sensitivity = sensitivity;
        this.original = original;
        this.func_149711_c(0.5f);
        this.func_149675_a(true);
    }

    /**
     * The outline follows the stored state, not a fresh scan.
     */
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        boolean flag = this.getRedstoneStrength(state) > 0;
        return flag ? PRESSED_AABB : UNPRESSED_AABB;
    }

    /**
     * The delay used for every re-check scheduled by updateState and replaceButton.
     */
    public int func_149738_a(World worldIn) {
        return 20;
    }

    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return field_185506_k;
    }

    public boolean func_149662_c(IBlockState state) {
            return false;
    }

    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
        return true;
    }

    public boolean func_181623_g() {
        return true;
    }

    /**
     * Needs a top-solid block or a fence directly below.
     */
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        return this.canBePlacedOn(worldIn, pos.func_177977_b());
    }

    /**
     * When the support below is lost, the plate drops its item and is removed.
     */
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        if (!this.canBePlacedOn(worldIn, pos.func_177977_b())) {
            this.func_176226_b(worldIn, pos, state, 0);
            worldIn.func_175698_g(pos);
        }
    }

    private boolean canBePlacedOn(World worldIn, BlockPos pos) {
        return worldIn.func_180495_p(pos).func_185896_q() || worldIn.func_180495_p(pos).func_177230_c() instanceof BlockFence;
    }

    /**
     * Left empty so that random ticks do nothing; only scheduled ticks reach func_180650_b.
     */
    public void func_180645_a(World worldIn, BlockPos pos, IBlockState state, Random random) {
    }

    /**
     * Acts only while powered; passing null as the entity means this path can switch the plate off
     * but never on.
     */
    public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
        if (!worldIn.field_72995_K) {
            int i = this.getRedstoneStrength(state);

            if (i > 0) {
                this.updateState(worldIn, pos, state, i, null);
            }
        }
    }

    /**
     * A powered plate ignores collisions, so the tile is not asked again until the plate has
     * switched off.
     */
    public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
        if (!worldIn.field_72995_K) {
            int i = this.getRedstoneStrength(state);

            if (i == 0) {
                this.updateState(worldIn, pos, state, i, entityIn);
            }
        }
    }

    /**
     * flag is the stored state and flag1 is the fresh scan; sounds play when they differ, and
     * while something is detected the next check is scheduled.
     */
    private void updateState(World worldIn, BlockPos pos, IBlockState state, int oldRedstoneStrength, Entity entity) {
        int i = this.computeRedstoneStrength(worldIn, pos);
        boolean flag = oldRedstoneStrength > 0;
        boolean flag1 = i > 0;

        if (oldRedstoneStrength != i && !worldIn.field_72995_K) {
            TileEntityCursedBlock tile = WitcheryTileEntities.CURSED_BLOCK.getAt(worldIn, pos);
            // The plate powers only when a cursed tile exists, an entity was passed and
            // applyToEntityAndDestroy accepts it; it always returns to unpowered once nothing is
            // detected. Flag 2 sends the change to clients without notifying neighbours, so
            // updateNeighbors does that explicitly.
            if (!flag1 || (tile != null && entity != null && tile.applyToEntityAndDestroy(entity))) {
                // Any positive strength maps to POWERED true, and 0 maps to false.
                state = this.setRedstoneStrength(state, i);
                worldIn.func_180501_a(pos, state, 2);
                this.updateNeighbors(worldIn, pos);
                worldIn.func_175704_b(pos, pos);
            }
        }

        if (!flag1 && flag) {
            this.playClickOffSound(worldIn, pos);
        } else if (flag1 && !flag) {
            this.playClickOnSound(worldIn, pos);
        }

        if (flag1) {
            // Keeps re-checking every 20 ticks until the scan comes back empty.
            worldIn.func_175684_a(new BlockPos(pos), this, this.func_149738_a(worldIn));
        }
    }

    /**
     * A powered plate being removed notifies its neighbours so circuits lose the signal.
     */
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        if (this.getRedstoneStrength(state) > 0) {
            this.updateNeighbors(worldIn, pos);
        }

        super.func_180663_b(worldIn, pos, state);
    }

    /**
     * Notifies around the plate and around the block below, which receives its strong power.
     */
    private void updateNeighbors(World worldIn, BlockPos pos) {
        worldIn.func_175685_c(pos, this, false);
        worldIn.func_175685_c(pos.func_177977_b(), this, false);
    }

    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return this.getRedstoneStrength(blockState);
    }

    /**
     * Strong power goes only through the UP side, the face of the supporting block below.
     */
    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return side == EnumFacing.UP ? this.getRedstoneStrength(blockState) : 0;
    }

    public boolean func_149744_f(IBlockState state) {
        return true;
    }

    /**
     * Pistons destroy the plate instead of moving it.
     */
    public EnumPushReaction func_149656_h(IBlockState state) {
        return EnumPushReaction.DESTROY;
    }

    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    /**
     * The state at pos must have POWERED, because it is read and copied. The scheduled tick lets a
     * plate copied in a powered state re-scan and switch off; the tile is initialised only if
     * getAt finds it.
     */
    public void replaceButton(World world, BlockPos pos, ModifiersImpact impactModifiers, BrewActionList actionList) {
        IBlockState state = world.func_180495_p(pos);
        world.func_180501_a(pos, this.func_176223_P().func_177226_a(POWERED, state.func_177229_b(POWERED)), 3);
        world.func_175684_a(pos, this, this.func_149738_a(world));

        TileEntityCursedBlock tile = WitcheryTileEntities.CURSED_BLOCK.getAt(world, pos);
        if (tile != null) {
            tile.initialize(impactModifiers, actionList);
        }
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, @Nullable RayTraceResult target, World world, BlockPos pos, @Nullable EntityPlayer player) {
        return new ItemStack(original);
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(original);
    }

    /**
     * Converts POWERED into 15 or 0; setRedstoneStrength is the reverse.
     */
    private int getRedstoneStrength(IBlockState state) {
        return (Boolean) state.func_177229_b(POWERED) ? 15 : 0;
    }

    private IBlockState setRedstoneStrength(IBlockState state, int strength) {
        return state.func_177226_a(POWERED, strength > 0);
    }

    /**
     * Wood-material plates use their own sounds at pitch 0.8 on and 0.7 off; others use 0.6 and
     * 0.5.
     */
    private void playClickOnSound(World worldIn, BlockPos pos) {
        if (this.field_149764_J == Material.field_151575_d) {
            worldIn.func_184133_a(null, pos, SoundEvents.field_187895_gX, SoundCategory.BLOCKS, 0.3F, 0.8F);
        } else {
            worldIn.func_184133_a(null, pos, SoundEvents.field_187901_ga, SoundCategory.BLOCKS, 0.3F, 0.6F);
        }
    }

    private void playClickOffSound(World worldIn, BlockPos pos) {
        if (this.field_149764_J == Material.field_151575_d) {
            worldIn.func_184133_a(null, pos, SoundEvents.field_187893_gW, SoundCategory.BLOCKS, 0.3F, 0.7F);
        } else {
            worldIn.func_184133_a(null, pos, SoundEvents.field_187847_fZ, SoundCategory.BLOCKS, 0.3F, 0.5F);
        }
    }

    /**
     * Returns 15 on the first entity in the box for which func_145773_az is false; an empty list,
     * or only entities where it is true, gives 0. EVERYTHING takes any entity, MOBS only
     * EntityLivingBase.
     */
    private int computeRedstoneStrength(World worldIn, BlockPos pos) {
        AxisAlignedBB axisalignedbb = PRESSURE_AABB.func_186670_a(pos);
        List<? extends Entity> list;

        switch (this.sensitivity) {
            case EVERYTHING:
                list = worldIn.func_72839_b(null, axisalignedbb);
                break;
            case MOBS:
                list = worldIn.func_72872_a(EntityLivingBase.class, axisalignedbb);
                break;
            default:
                return 0;
        }

        if (!list.isEmpty()) {
            for (Entity entity : list) {
                if (!entity.func_145773_az()) {
                    return 15;
                }
            }
        }

        return 0;
    }

    /**
     * Only meta 1 is powered; every other value decodes as unpowered.
     */
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(POWERED, meta == 1);
    }

    public int func_176201_c(IBlockState state) {
        return (Boolean) state.func_177229_b(POWERED) ? 1 : 0;
    }

    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer.Builder(this).add(POWERED).build();
    }

    /**
     * Each plate gets a fresh cursed tile, which updateState and replaceButton look up.
     */
    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return WitcheryTileEntities.CURSED_BLOCK.create();
    }
}

/*
 * A lever-like block that holds a cursed tile entity, borrows the vanilla lever's orientation and
 * powered properties, outline, rotation and dropped item, and keeps its own attachment rules.
 * replaceButton puts this block at a position, copying the powered flag and orientation from the
 * state already there, then passes the impact modifiers and brew actions to the new tile. When a
 * player uses the lever on the server, it flips only if the tile's applyToEntityAndDestroy accepts
 * that player. After a flip, neighbours are notified at the lever and at the block it hangs on so
 * redstone sees the change.
 */
package net.syvatro.witchery.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.BlockLever;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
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

public class WitcheryBlockLever extends BlockContainer {
    
    public WitcheryBlockLever() {
        super(Material.field_151594_q);

        // Default state faces north and is unpowered; func_180642_a chooses the real orientation
        // at placement.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(BlockLever.field_176360_a, BlockLever.EnumOrientation.NORTH).func_177226_a(BlockLever.field_176359_b, false));
        this.func_149711_c(0.5F);
        this.func_149672_a(SoundType.field_185848_a);
    }
    
    /**
     * Checks the block one step against direction, which is the block the lever would hang on, and
     * needs its face toward the lever to be SOLID; for EAST the support is one step west. For UP a
     * top-solid support is enough even without a solid face, unless func_193384_b excludes it;
     * other directions also need the support not excluded by func_193382_c.
     */
    protected static boolean canAttachTo(World worldIn, BlockPos pos, EnumFacing direction) {
        BlockPos blockpos = pos.func_177972_a(direction.func_176734_d());
        IBlockState iblockstate = worldIn.func_180495_p(blockpos);
        boolean flag = iblockstate.func_193401_d(worldIn, blockpos, direction) == BlockFaceShape.SOLID;
        Block block = iblockstate.func_177230_c();

        if (direction == EnumFacing.UP) {
            return iblockstate.func_185896_q() || !func_193384_b(block) && flag;
        } else {
            return !func_193382_c(block) && flag;
        }
    }

    /**
     * Collision uses the shared field_185506_k box, separate from the outline, which func_185496_a
     * borrows from the vanilla lever.
     */
    @Nullable
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return field_185506_k;
    }

    /**
     * Breaking drops the plain vanilla lever item, matching what getPickBlock returns.
     */
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(Blocks.field_150442_at);
    }

    @Override
    public ItemStack getPickBlock(IBlockState state, @Nullable RayTraceResult target, World world, BlockPos pos, @Nullable EntityPlayer player) {
        return new ItemStack(Blocks.field_150442_at);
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

    /**
     * The state already at pos must have the lever's powered and orientation properties, because
     * both are read from it; copying them lets a lever be replaced without flipping or turning.
     * Flag 3 notifies neighbours and clients. The tile is looked up only after the block is set,
     * because setting it creates the tile; if getAt returns null, the modifiers and actions are
     * dropped without error.
     */
    public void replaceButton(World world, BlockPos pos, ModifiersImpact impactModifiers, BrewActionList actionList) {
        IBlockState meta = world.func_180495_p(pos);
        world.func_180501_a(pos, func_176223_P().func_177226_a(BlockLever.field_176359_b, meta.func_177229_b(BlockLever.field_176359_b)).func_177226_a(BlockLever.field_176360_a, meta.func_177229_b(BlockLever.field_176360_a)), 3);

        TileEntityCursedBlock tile = WitcheryTileEntities.CURSED_BLOCK.getAt(world, pos);
        if (tile != null) {
            tile.initialize(impactModifiers, actionList);
        }
    }

    /**
     * A given side is valid only if canAttachTo accepts it.
     */
    public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) {
        return canAttachTo(world, pos, side);
    }

    /**
     * Placement is possible if any of the six directions offers support.
     */
    public boolean func_176196_c(World worldIn, BlockPos pos) {
        for (EnumFacing enumfacing : EnumFacing.values()) {
            if (canAttachTo(worldIn, pos, enumfacing)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Tries the clicked face first, then each direction in field_176754_o other than the clicked
     * one, then a top-solid block below as a floor mount. If none fits, the unpowered default
     * orientation is returned. The orientation is built from the chosen face together with the
     * placer's facing.
     */
    public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
        IBlockState iblockstate = this.func_176223_P().func_177226_a(BlockLever.field_176359_b, false);

        if (canAttachTo(worldIn, pos, facing)) {
            return iblockstate.func_177226_a(BlockLever.field_176360_a, BlockLever.EnumOrientation.func_176856_a(facing, placer.func_174811_aO()));
        } else {
            for (EnumFacing enumfacing : EnumFacing.field_176754_o) {
                if (enumfacing != facing && canAttachTo(worldIn, pos, enumfacing)) {
                    return iblockstate.func_177226_a(BlockLever.field_176360_a, BlockLever.EnumOrientation.func_176856_a(enumfacing, placer.func_174811_aO()));
                }
            }

            if (worldIn.func_180495_p(pos.func_177977_b()).func_185896_q()) {
                return iblockstate.func_177226_a(BlockLever.field_176360_a, BlockLever.EnumOrientation.func_176856_a(EnumFacing.UP, placer.func_174811_aO()));
            } else {
                return iblockstate;
            }
        }
    }

    /**
     * checkCanSurvive drops and removes the block when no direction supports it. If the block
     * survives, it must still attach along its own orientation: a wall lever whose support is
     * mined passes the first check when the floor below is solid, then fails here and breaks.
     */
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        if (checkCanSurvive(worldIn, pos, state)) {
            EnumFacing enumfacing = ((BlockLever.EnumOrientation)state.func_177229_b(BlockLever.field_176360_a)).func_176852_c();

            if (!canAttachTo(worldIn, pos, enumfacing)) {
                this.func_176226_b(worldIn, pos, state, 0);
                worldIn.func_175698_g(pos);
            }
        }
    }

    /**
     * On failure this has already dropped and cleared the block, so the caller must not keep using
     * the state.
     */
    private boolean checkCanSurvive(World worldIn, BlockPos pos, IBlockState state) {
        if (func_176196_c(worldIn, pos)) {
            return true;
        } else {
            this.func_176226_b(worldIn, pos, state, 0);
            worldIn.func_175698_g(pos);
            return false;
        }
    }

    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return Blocks.field_150442_at.func_185496_a(state, source, pos);
    }

    /**
     * Only the server changes anything, and the method returns true on both sides so the click is
     * consumed. The flip happens only if a tile exists and accepts the player; a pitch of 0.6
     * marks switching on and 0.5 switching off. The second notification reaches the support block,
     * one step against the orientation's facing.
     */
    public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (!worldIn.field_72995_K) {
            TileEntityCursedBlock tile = WitcheryTileEntities.CURSED_BLOCK.getAt(worldIn, pos);
            if (tile != null) {
                if (tile.applyToEntityAndDestroy(playerIn)) {
                    state = state.func_177231_a(BlockLever.field_176359_b);
                    worldIn.func_180501_a(pos, state, 3);
                    float f = state.func_177229_b(BlockLever.field_176359_b) ? 0.6F : 0.5F;
                    worldIn.func_184133_a(null, pos, SoundEvents.field_187750_dc, SoundCategory.BLOCKS, 0.3F, f);
                    worldIn.func_175685_c(pos, this, false);
                    EnumFacing enumfacing = ((BlockLever.EnumOrientation)state.func_177229_b(BlockLever.field_176360_a)).func_176852_c();
                    worldIn.func_175685_c(pos.func_177972_a(enumfacing.func_176734_d()), this, false);
                }
            }
        }

        return true;
    }

    /**
     * A powered lever being removed notifies the same two positions as a flip, so circuits lose
     * its power; the super call then runs the container's own removal.
     */
    public void func_180663_b(World worldIn, BlockPos pos, IBlockState state) {
        if (state.func_177229_b(BlockLever.field_176359_b)) {
            worldIn.func_175685_c(pos, this, false);
            EnumFacing enumfacing = ((BlockLever.EnumOrientation)state.func_177229_b(BlockLever.field_176360_a)).func_176852_c();
            worldIn.func_175685_c(pos.func_177972_a(enumfacing.func_176734_d()), this, false);
        }

        super.func_180663_b(worldIn, pos, state);
    }

    /**
     * Weak power is 15 in every direction while powered.
     */
    public int func_180656_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return blockState.func_177229_b(BlockLever.field_176359_b) ? 15 : 0;
    }

    /**
     * Strong power is 15 only when side equals the lever's facing, which is how the support block
     * asks; for example, a lever facing EAST strongly powers the block to its west.
     */
    public int func_176211_b(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        if (!blockState.func_177229_b(BlockLever.field_176359_b)) {
            return 0;
        } else {
            return blockState.func_177229_b(BlockLever.field_176360_a).func_176852_c() == side ? 15 : 0;
        }
    }

    public boolean func_149744_f(IBlockState state) {
        return true;
    }

    /**
     * The low three bits hold the orientation index and bit 8 holds powered; meta 13 is 8|5, so
     * orientation index 5, powered.
     */
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(BlockLever.field_176360_a, BlockLever.EnumOrientation.func_176853_a(meta & 7)).func_177226_a(BlockLever.field_176359_b, (meta & 8) > 0);
    }

    /**
     * Inverse of func_176203_a: the orientation index ORed with 8 when powered, so results stay
     * within 0..15.
     */
    public int func_176201_c(IBlockState state) {
        int i = 0;
        i = i | ((BlockLever.EnumOrientation)state.func_177229_b(BlockLever.field_176360_a)).func_176855_a();

        if (state.func_177229_b(BlockLever.field_176359_b)) {
            i |= 8;
        }

        return i;
    }

    public IBlockState func_185499_a(IBlockState state, Rotation rot) {
        return Blocks.field_150442_at.func_185499_a(state, rot);
    }

    /**
     * The mirror is turned into a rotation based on the orientation's facing, then applied to the
     * whole state.
     */
    public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(((BlockLever.EnumOrientation)state.func_177229_b(BlockLever.field_176360_a)).func_176852_c()));
    }

    /**
     * Reuses the vanilla lever's two properties, so states and metadata line up with a vanilla
     * lever.
     */
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer.Builder(this).add(BlockLever.field_176360_a, BlockLever.field_176359_b).build();
    }

    /**
     * Reports UNDEFINED on every face, so nothing treats the lever as a surface to attach to.
     */
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    /**
     * Each placement gets a fresh cursed tile, which replaceButton and activation look up.
     */
    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return WitcheryTileEntities.CURSED_BLOCK.create();
    }
}

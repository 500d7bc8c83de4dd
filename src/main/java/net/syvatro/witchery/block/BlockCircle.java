/*
 * Ritual circle centre block: a thin floor block with no collision that looks for a rite matching
 * its surroundings and queues it on its TileEntityCircle. A right-click with an empty hand or a
 * seer stone starts this, and so does a redstone signal turning on. Activation first turns off any
 * ritual already running. On the server it then rejects nullified areas and the spirit world,
 * gathers items held by grasspers within five blocks, and tests every rite from RiteManager
 * against shared search state. If no rite matches, the closest partial attempt is queued with its
 * failure details, or a clicking player is told the rite is unknown.
 */
package net.syvatro.witchery.block;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.TuplesKt;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.syvatro.witchery.block.entity.TileEntityCircle;
import net.syvatro.witchery.block.entity.TileEntityGrassper;
import net.syvatro.witchery.common.PowerSources;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.init.WitcheryDimensions;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.init.items.WitcheryGeneralItems;
import net.syvatro.witchery.init.items.WitcheryIngredientItems;
import net.syvatro.witchery.resources.RiteManager;
import net.syvatro.witchery.rite.Rite;
import net.syvatro.witchery.rite.RitualCircle;
import net.syvatro.witchery.rite.effect.RiteEffect;
import net.syvatro.witchery.util.WitcheryUtils;

import org.jetbrains.annotations.Nullable;

public class BlockCircle extends BlockContainer {
    /**
     * Full-width box only 1/64 of a block tall, so the selection outline stays flat on the floor.
     */
    private static final AxisAlignedBB AABB = new AxisAlignedBB(0, 0, 0, 1, 1.0D / 64.0D, 1);

    public BlockCircle() {
        // Hardness 3 and an explosion resistance of 1000; the creative tab comes from
        // WitcheryGeneralItems.
        super(Material.field_151582_l);
        func_149711_c(3);
        func_149752_b(1000);
        func_149647_a(WitcheryGeneralItems.TAB);
    }

    @Override
    public EnumBlockRenderType func_149645_b(IBlockState state) {
        return EnumBlockRenderType.MODEL;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.CUTOUT;
    }

    @Override
    public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }

    @Override
    public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
        return AABB;
    }

    @Override
    public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        // No collision box, so entities pass through the circle; only the flat AABB above is used
        // for selection.
        return field_185506_k;
    }

    @Override
    public void func_180649_a(World world, BlockPos pos, EntityPlayer player) {
        // Server only: a left-click while holding either broom sweeps the circle away, and passing
        // false to the destroy call drops no item.
        if (!world.field_72995_K) {
            // Reads the item in the player's active hand, not necessarily the main hand.
            ItemStack itemstack = player.func_184586_b(player.func_184600_cs());

            if (!itemstack.func_190926_b() && (itemstack.func_77973_b() == WitcheryIngredientItems.BROOM || itemstack.func_77973_b() == WitcheryIngredientItems.ENCHANTED_BROOM)) {
                world.func_175655_b(pos, false);
            }
        }
    }

    @Override
    public boolean func_149686_d(IBlockState state) {
        return false;
    }

    @Override
    public boolean func_149662_c(IBlockState state) {
        return false;
    }

    @Override
    public int func_149745_a(Random rand) {
        // Breaking the circle yields no item.
        return 0;
    }

    @Override
    public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
        // canPlace removes the circle and returns false when the block below no longer supports
        // it, so an unsupported circle never fires.
        if (canPlace(worldIn, pos)) {
            boolean powered = worldIn.func_175640_z(pos);
            TileEntityCircle tileCircle = WitcheryTileEntities.CIRCLE.getAt(worldIn, pos);

            if (tileCircle != null) {
                // Activate only when the redstone signal turns on
                if (tileCircle.previousRedstoneState != powered) {
                    if (powered) {
                        activateBlock(worldIn, pos, null, false);
                    }

                    // The state is stored on both edges, so the signal must drop before it can
                    // fire again; a steady signal fires only once.
                    tileCircle.previousRedstoneState = powered;
                }
            }
        }
    }

    /**
     * Side effect: the position is set to air when support fails, so callers must not use the
     * block after a false result.
     */
    private boolean canPlace(World world, BlockPos pos) {
        if (!func_176196_c(world, pos)) {
            world.func_175698_g(pos);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean func_176196_c(World world, BlockPos pos) {
        BlockPos down = pos.func_177977_b();
        IBlockState lower = world.func_180495_p(down);
        Material material = lower.func_185904_a();
        // Support needs a non-air block below whose material is both opaque and solid; for
        // example, a liquid below fails because its material is not solid.
        return !WitcheryUtils.isAir(lower, world, down) && material.func_76218_k() && material.func_76220_a();
    }

    @Override
    public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        // Only the top face is drawn, because the block lies flat on the floor.
        return side == EnumFacing.UP;
    }

    @Override
    public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand) {
        TileEntity tile = worldIn.func_175625_s(pos);

        // While the tile reports active, each display tick adds one red dust particle at 0.4 to
        // 0.6 across x and z and 0.1 to 0.4 up within the block.
        if (tile instanceof TileEntityCircle && ((TileEntityCircle) tile).active) {
            double x = (double) ((float) pos.func_177958_n() + 0.4F + rand.nextFloat() * 0.2F);
            double y = (double) ((float) pos.func_177956_o() + 0.1F + rand.nextFloat() * 0.3F);
            double z = (double) ((float) pos.func_177952_p() + 0.4F + rand.nextFloat() * 0.2F);
            worldIn.func_175688_a(EnumParticleTypes.REDSTONE, x, y, z, 0, 0, 0);
        }
    }

    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        final ItemStack stack = player.func_184586_b(hand);
        // A seer stone both activates the circle and asks for the player's coven to be summoned;
        // any other held item returns false, so normal item use goes ahead.
        final boolean summonCoven = stack.func_77973_b() == WitcheryIngredientItems.SEER_STONE;

        if (stack.func_190926_b() || summonCoven) {
            activateBlock(world, pos, player, summonCoven);
            return true;
        }

        return false;
    }

    @SuppressWarnings("ConstantConditions")
    private void activateBlock(World world, BlockPos pos, EntityPlayer player, boolean summonCoven) {
        TileEntityCircle tileEntity = WitcheryTileEntities.CIRCLE.getAt(world, pos);

        if (tileEntity == null) {
            return;
        }

        // Activation toggles: a running ritual is stopped instead of a new one starting. This
        // check runs on both sides, before the client returns below.
        if (tileEntity.isRitualActive()) {
            tileEntity.deactivate();
            return;
        }

        if (world.field_72995_K) {
            return;
        }

        // Nullified areas and the spirit world block every rite; the red message and sound reach
        // only a clicking player, so redstone attempts fail silently.
        if (PowerSources.instance().isAreaNullified(pos) || WitcheryDimensions.SPIRIT_WORLD.isCurrentDimension(world)) {
            if (player != null) {
                player.func_145747_a(new TextComponentTranslation("rite.witchery.area_nullified").func_150255_a(new Style().func_150238_a(TextFormatting.RED)));
                world.func_184133_a(null, player.func_180425_c(), SoundEvents.field_187688_dI, SoundCategory.BLOCKS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
            }
            return;
        }

        boolean ritualFound = false;

        // Coven size is read only when summoning was requested, which only a right-click does, so
        // player is non-null here.
        int covenSize = summonCoven ? WitcheryUtils.getExtension(player).coven.size() : 0;

        Set<ItemStack> grassperStacks = new HashSet<>();

        // Scans an 11 by 11 square on the circle's own level, with x and z from -5 to 5, which is
        // 121 positions, for grassper blocks.
        final int radius = 5;

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                BlockPos p = pos.func_177982_a(x, 0, z);
                Block block = world.func_180495_p(p).func_177230_c();
                if (block == WitcheryBlocks.GRASSPER) {
                    TileEntityGrassper grassper = WitcheryTileEntities.GRASSPER.getAt(world, p);
                    if (grassper != null) {
                        ItemStack stack = grassper.func_70301_a(0);
                        if (!stack.func_190926_b()) {
                            // Only each grassper's non-empty first-slot stack is collected into
                            // the set handed to every rite.
                            grassperStacks.add(stack);
                        }
                    }
                }
            }
        }

        // These collections are shared by every rite's isMatch call below, so what one rite
        // records about entities, circles, searched size, bounds and partial matches carries into
        // the next test.
        Set<Entity> entities = new HashSet<>();

        Set<RitualCircle> circlesFound = new HashSet<>();

        AtomicInteger biggestSearchedSize = new AtomicInteger();

        AtomicReference<AxisAlignedBB> bounds = new AtomicReference<>();

        // The TreeSet keeps partial attempts in their natural order; first() later takes the one
        // that sorts lowest.
        SortedSet<Rite.PotentialAttemptMatch> potentialMatches = new TreeSet<>();

        for (Rite rite : RiteManager.INSTANCE.getRites()) {
            if (rite.isMatch(world, pos, circlesFound, biggestSearchedSize, bounds, entities, grassperStacks, potentialMatches)) {
                // Every matching rite is queued, not just the first, each with the bounds recorded
                // at that point in the loop.
                tileEntity.queueRitual(rite, null, bounds.get(), circlesFound, player, covenSize, summonCoven);
                // Cleared after the first queue, so only the first matching rite carries the coven
                // summon; later rites still receive covenSize.
                summonCoven = false;
                ritualFound = true;
            }
        }

        if (!ritualFound) {
            if (!potentialMatches.isEmpty()) {
                Rite.PotentialAttemptMatch match = potentialMatches.first();
                // Falls back to the lowest-sorting partial match, passing a pair of its failure
                // and sacrifice index where full matches pass null.
                tileEntity.queueRitual(match.getRite(), TuplesKt.to(match.getFailure(), match.getSacrificeIndex()), bounds.get(), circlesFound, player, covenSize, summonCoven);
            } else if (player != null) {
                // Only a clicking player hears about an unknown rite; redstone activation with no
                // match does nothing.
                RiteEffect.error("unknown_rite", player);
                WitcheryUtils.playSoundAt(player, SoundEvents.field_187688_dI, SoundCategory.BLOCKS, 1.0F, 1.0F);
            }
        }
    }

    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        // Creates the tile from the same registry entry that getAt uses for lookups above.
        return WitcheryTileEntities.CIRCLE.create();
    }
}

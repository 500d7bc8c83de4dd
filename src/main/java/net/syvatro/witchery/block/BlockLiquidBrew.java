/*
 * A Forge classic fluid whose blocks each carry a TileEntityMovingBrew holding an action list,
 * expansion, duration and thrower. The scheduled tick evaporates source blocks after a few runs
 * and recomputes a flowing block's level from its neighbours. It spreads in densityDir or sideways
 * through flowIntoBlock, which copies the tile data into each new block, and it now and then
 * applies the action list to an adjacent block. Living entities passed to func_180634_a get the
 * actions applied on a random tenth of calls. Both paths act as the thrower's player or, if none
 * is found, a FakePlayer with the thrower's id.
 */
package net.syvatro.witchery.block;

import com.mojang.authlib.GameProfile;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.syvatro.witchery.block.entity.TileEntityMovingBrew;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.init.WitcheryFluids;
import net.syvatro.witchery.init.WitcheryTileEntities;
import net.syvatro.witchery.util.WitcheryUtils;

public class BlockLiquidBrew extends BlockFluidClassic implements ITileEntityProvider {

    public BlockLiquidBrew() {
        super(WitcheryFluids.BREW_LIQUID, Material.field_151586_h);
        this.field_149758_A = true;
    }

    /**
     * Lets the superclass handle the event first, then hands id and param to the tile at pos; with
     * no tile it returns false.
     */
    @Override
    public boolean func_189539_a(IBlockState state, World worldIn, BlockPos pos, int id, int param) {
        super.func_189539_a(state, worldIn, pos, id, param);
        TileEntity tileEntity = worldIn.func_175625_s(pos);
        return tileEntity != null && tileEntity.func_145842_c(id, param);
    }

    /**
     * A negative meta places nothing. When displaceIfPossible succeeds, the target becomes this
     * fluid at level meta, and its new tile takes the source tile's action list, expansion,
     * duration and thrower. The action list is shared by reference, not copied. If either tile is
     * missing, the target keeps its defaults.
     */
    protected void flowIntoBlock(World world, BlockPos pos, int meta, TileEntityMovingBrew sourceFluid) {
        if (meta < 0) {
            return;
        }

        if (displaceIfPossible(world, pos)) {
            world.func_180501_a(pos, this.func_176223_P().func_177226_a(BlockLiquid.field_176367_b, meta), 3);

            TileEntityMovingBrew targetFluid = WitcheryTileEntities.MOVING_BREW.getAt(world, pos);

            if (targetFluid != null && sourceFluid != null) {
                targetFluid.actionList = sourceFluid.actionList;
                targetFluid.expansion = sourceFluid.expansion;
                targetFluid.duration = sourceFluid.duration;
                targetFluid.thrower = sourceFluid.thrower;
            }
        }
    }

    @Override
    public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {
        if (world.field_72995_K) {
            return;
        }

        boolean evaporated = false;
        TileEntityMovingBrew fluid = WitcheryTileEntities.MOVING_BREW.getAt(world, pos);

        // source blocks evaporate after a few updates, sooner when the duration is short
        if (fluid != null && isSourceBlock(world, pos)) {
            // updateCount is bumped before the test, so a source can vanish no earlier than its
            // fourth tick. After that it vanishes at once when duration is 0, and otherwise with
            // chance 1 in duration per tick, e.g. 1 in 20 for a duration of 20.
            if (++fluid.updateCount > 3 && (fluid.duration == 0 || rand.nextInt(fluid.duration) == 0)) {
                world.func_175698_g(pos);
                evaporated = true;
            } else {
                world.func_175684_a(pos, this, tickRate);
            }
        }

        if (!evaporated) {
            // quantaRemaining is quantaPerBlock minus the stored level, so level 0 equals
            // quantaPerBlock and takes the source branch below.
            int quantaRemaining = quantaPerBlock - world.func_180495_p(pos).func_177229_b(BlockLiquid.field_176367_b);

            if (quantaRemaining < quantaPerBlock) {
                BlockPos above = pos.func_177981_b(-densityDir);
                int expQuanta;

                // fluid above, or diagonally above, keeps this block nearly full
                if (world.func_180495_p(above).func_177230_c() != this
                        && world.func_180495_p(above.func_177976_e()).func_177230_c() != this
                        && world.func_180495_p(above.func_177974_f()).func_177230_c() != this
                        && world.func_180495_p(above.func_177978_c()).func_177230_c() != this
                        && world.func_180495_p(above.func_177968_d()).func_177230_c() != this) {
                    // Starting from -100, the four getLargerQuanta calls fold in the side
                    // neighbours, and the block settles one below the result; e.g. with
                    // quantaPerBlock 8 and a result of 6, expQuanta is 5 and the stored level
                    // becomes 3.
                    int maxQuanta = -100;

                    maxQuanta = getLargerQuanta(world, pos.func_177976_e(), maxQuanta);
                    maxQuanta = getLargerQuanta(world, pos.func_177974_f(), maxQuanta);
                    maxQuanta = getLargerQuanta(world, pos.func_177978_c(), maxQuanta);
                    maxQuanta = getLargerQuanta(world, pos.func_177968_d(), maxQuanta);
                    expQuanta = maxQuanta - 1;
                } else {
                    expQuanta = quantaPerBlock - 1;
                }

                // A new value at or below zero clears the block; otherwise the new level is
                // written and the block reschedules itself. quantaRemaining is updated too,
                // because flowMeta below depends on it.
                if (expQuanta != quantaRemaining) {
                    quantaRemaining = expQuanta;

                    if (expQuanta <= 0) {
                        world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
                    } else {
                        world.func_180501_a(pos, state.func_177226_a(BlockLiquid.field_176367_b, quantaPerBlock - expQuanta), 3);
                        world.func_175684_a(pos, this, tickRate);
                        world.func_175722_b(pos, this, true);
                    }
                }
            }
            // This is a "source" block, set meta to zero
            else {
                world.func_180501_a(pos, func_176223_P(), 2);
            }

            // Flow in densityDir comes first: when that block can be displaced it gets meta 1 and
            // the tick ends, so no sideways spread, neighbour effect or final reschedule happens
            // this tick.
            if (canDisplace(world, pos.func_177981_b(densityDir))) {
                flowIntoBlock(world, pos.func_177981_b(densityDir), 1, fluid);
                return;
            }

            // flowMeta grows as the block thins: with quantaPerBlock 8, a source (8 remaining)
            // gives 1, a block with 2 remaining gives 7, and one with 1 remaining gives 8, which
            // stops the spread.
            int flowMeta = quantaPerBlock - quantaRemaining + 1;

            if (flowMeta >= quantaPerBlock) {
                return;
            }

            // Flow outward if possible
            if (isSourceBlock(world, pos) || !isFlowingVertically(world, pos)) {
                // check for downward flow
                if (world.func_180495_p(pos.func_177979_c(densityDir)).func_177230_c() == this) {
                    flowMeta = 1; // distance is 1 for vertical block based flow
                }

                // Entries 0 to 3 are used for west, east, north and south, in that order.
                boolean[] flowTo = getOptimalFlowDirections(world, pos);

                if (flowTo[0]) {
                    flowIntoBlock(world, pos.func_177976_e(), flowMeta, fluid);
                }

                if (flowTo[1]) {
                    flowIntoBlock(world, pos.func_177974_f(), flowMeta, fluid);
                }

                if (flowTo[2]) {
                    flowIntoBlock(world, pos.func_177978_c(), flowMeta, fluid);
                }

                if (flowTo[3]) {
                    flowIntoBlock(world, pos.func_177968_d(), flowMeta, fluid);
                }
            }

            if (fluid != null) {
                BlockPos offsetPos;
                Block block;

                for (EnumFacing direction : EnumFacing.values()) {
                    offsetPos = pos.func_177972_a(direction);

                    block = world.func_180495_p(offsetPos).func_177230_c();

                    // small chance to apply the brew to a neighbouring block,
                    // skipping air unless the ground below is solid,
                    // and never to other blocks of this fluid
                    if (world.field_73012_v.nextDouble() < 0.01 && (block != Blocks.field_150350_a || world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()) && block != this) {
                        // Uses the thrower's player when found and otherwise a FakePlayer built
                        // from the thrower id with no name. strengthPenalty is raised by one over
                        // the constructor's value, and the actions target the neighbour's face
                        // that touches this block.
                        EntityPlayer player = WitcheryUtils.getPlayer(world, fluid.thrower);

                        if (player == null) {
                            player = FakePlayerFactory.get((WorldServer) world, new GameProfile(fluid.thrower, null));
                        }

                        ModifiersEffect modifiers = new ModifiersEffect(1, 1, false, new Vec3d(pos), false, 0, player);

                        modifiers.strengthPenalty++;

                        fluid.actionList.applyToBlock(world, offsetPos, direction.func_176734_d(), 1, modifiers);
                    }
                }

                // Only blocks with a tile are rescheduled here; a block without one is ticked
                // again only through the reschedule after a level change.
                world.func_175684_a(pos, this, tickRate);
            }
        }
    }

    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        // Acts only on living entities, on the server, when nextInt(10) equals 4, i.e. 1 call in
        // 10. It uses the same player lookup as the tick but a ModifiersEffect built with 0.25f
        // and 0.5f.
        if (entity instanceof EntityLivingBase && !world.field_72995_K && world.field_73012_v.nextInt(10) == 4) {

            TileEntityMovingBrew liquid = WitcheryTileEntities.MOVING_BREW.getAt(world, pos);

            if (liquid != null) {
                EntityLivingBase living = (EntityLivingBase) entity;
                EntityPlayer player = WitcheryUtils.getPlayer(world, liquid.thrower);

                if (player == null) {
                    player = FakePlayerFactory.get((WorldServer) world, new GameProfile(liquid.thrower, null));
                }

                liquid.actionList.applyToEntity(world, living, new ModifiersEffect(0.25f, 0.5f, false, new Vec3d(pos), false, 0, player));

            }

        }
    }

    /**
     * Each block gets a fresh TileEntityMovingBrew, whose fields flowIntoBlock then fills from the
     * source block.
     */
    @Nullable
    @Override
    public TileEntity func_149915_a(World worldIn, int meta) {
        return WitcheryTileEntities.MOVING_BREW.create();
    }
}

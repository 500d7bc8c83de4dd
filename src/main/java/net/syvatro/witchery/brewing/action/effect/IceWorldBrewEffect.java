/*
 * Brew effect that freezes the area around a struck block in two passes over the same filled
 * sphere. The first pass rebuilds each Blocks.field_180413_ao door as a
 * WitcheryBlocks.PERPETUAL_ICE_DOOR. The second maps listed vanilla and Witchery block types to
 * Blocks.field_150433_aE, Blocks.field_150403_cj or a perpetual-ice block. Both passes touch only
 * blocks that pass WitcheryUtils.isBlockBreakable and canBreak, and each change sends a smoke
 * particle packet to nearby clients. One sound plays at the centre after both passes.
 */
package net.syvatro.witchery.brewing.action.effect;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDoor;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemDoor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.block.BlockStockade;
import net.syvatro.witchery.block.WitcheryBlockLeaves;
import net.syvatro.witchery.block.WitcheryBlockLog;
import net.syvatro.witchery.block.WitcheryBlockPlanks;
import net.syvatro.witchery.block.WitcheryWoodSlab;
import net.syvatro.witchery.block.WitcheryWoodStairs;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.init.WitcheryBlocks;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.util.BlockActionSphere;
import net.syvatro.witchery.util.WitcheryUtils;

public class IceWorldBrewEffect extends BrewActionEffect {
    public IceWorldBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }

    @Override
    protected void doApplyToBlock(World world, BlockPos pos, EnumFacing side, int radius, ModifiersEffect modifiers, ItemStack actionStack) {
        // Nothing runs when world.field_72995_K is true. The sphere radius is 1.5 times the brew
        // radius, rounded up and at least 1: radius 3 gives ceil(4.5) = 5, and radius 0 gives 1.
        if (!world.field_72995_K) {
            // world freeze
            int ceil = (int) Math.ceil(Math.max(radius * 1.5, 1));
            new BlockActionSphere() {
                // The first pass handles only field_180413_ao doors, leaving every other block for
                // the second pass.
                @Override
                public void onBlock(World world, BlockPos pos) {
                    IBlockState state = world.func_180495_p(pos);
                    if (WitcheryUtils.isBlockBreakable(world, pos, state) && WitcheryUtils.canBreak(state)) {
                        //  Cold Wooden Doors: freeze
                        if (state.func_177230_c() == Blocks.field_180413_ao) {
                            // If the upper half is hit first, work moves one block down, so the
                            // replacement is always built from the lower half.
                            if (state.func_177229_b(BlockDoor.field_176523_O) == BlockDoor.EnumDoorHalf.UPPER) {
                                pos = pos.func_177977_b();
                                state = world.func_180495_p(pos);
                            }

                            // Both halves are cleared before the new door is placed at the lower
                            // position. state was read before clearing, so the field_176520_a
                            // value passed on comes from the old lower half.
                            world.func_175698_g(pos);
                            world.func_175698_g(pos.func_177984_a());

                            ItemDoor.func_179235_a(world, pos, state.func_177229_b(BlockDoor.field_176520_a), WitcheryBlocks.PERPETUAL_ICE_DOOR, false);

                            // Particles appear one block above the lower half's base, and the
                            // packet goes to clients around the block above it.
                            WitcheryNetworkChannel.sendToAllAround(new PacketParticles(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5, 0.25f, 0.25f, EnumParticleTypes.SMOKE_NORMAL), world, pos.func_177984_a());
                        }
                    }
                }
            }.drawFilledSphere(world, pos, ceil);

            // world freeze
            new BlockActionSphere() {
                // The second pass uses an if-chain that gives each matched block type exactly one
                // replacement.
                @Override
                public void onBlock(World world, BlockPos pos) {
                    IBlockState state = world.func_180495_p(pos);
                    Block block = state.func_177230_c();
                    if (WitcheryUtils.isBlockBreakable(world, pos, state) && WitcheryUtils.canBreak(state)) {
                        // Four block types become the default state of Blocks.field_150433_aE.
                        if (block == Blocks.field_150346_d || block == Blocks.field_150349_c ||
                                block == Blocks.field_150391_bh || block == Blocks.field_150354_m) {
                            world.func_175656_a(pos, Blocks.field_150433_aE.func_176223_P());
                        } else if (block == Blocks.field_150347_e || block == Blocks.field_150341_Y ||
                                block == Blocks.field_150364_r || block == Blocks.field_150363_s ||
                                block instanceof WitcheryBlockLog) {
                            // This branch covers vanilla field_150347_e, field_150341_Y,
                            // field_150364_r and field_150363_s, plus any WitcheryBlockLog
                            // subclass.
                            world.func_175656_a(pos, Blocks.field_150403_cj.func_176223_P());
                        } else if (block == Blocks.field_150348_b || block == Blocks.field_150417_aV ||
                                block == Blocks.field_150336_V || block == Blocks.field_150344_f ||
                                block == Blocks.field_150362_t || block == Blocks.field_150361_u ||
                                block instanceof WitcheryBlockLeaves || block instanceof WitcheryBlockPlanks ||
                                block == Blocks.field_150322_A) {
                            // Stone-like vanilla blocks, vanilla leaves and planks, and Witchery
                            // leaves and planks all become plain perpetual ice.
                            world.func_175656_a(pos, WitcheryBlocks.PERPETUAL_ICE.func_176223_P());
                        } else if (block == Blocks.field_150456_au || block == Blocks.field_150452_aw) {
                            world.func_175656_a(pos, WitcheryBlocks.PERPETUAL_ICE_PRESSURE_PLATE.func_176223_P());
                        } else if (block == Blocks.field_150446_ar || block == Blocks.field_150389_bf ||
                                block == Blocks.field_150390_bg || block == Blocks.field_150476_ad ||
                                block == Blocks.field_150485_bF || block == Blocks.field_150372_bz ||
                                block == Blocks.field_150487_bG || block == Blocks.field_150481_bH ||
                                block == Blocks.field_150401_cl || block == Blocks.field_150400_ck ||
                                block instanceof WitcheryWoodStairs) {
                            // Stairs are placed through the flags-3 overload of func_180501_a with
                            // the default ice-stairs state, so the old stairs' properties are not
                            // carried over.
                            world.func_180501_a(pos, WitcheryBlocks.PERPETUAL_ICE_STAIRS.func_176223_P(), 3);
                        } else if (block == Blocks.field_150333_U || block == Blocks.field_150376_bx ||
                                (block instanceof WitcheryWoodSlab && !((WitcheryWoodSlab) block).func_176552_j())) {
                            world.func_175656_a(pos, WitcheryBlocks.PERPETUAL_ICE_SLAB.func_176223_P());
                        } else if (block == Blocks.field_150334_T || block == Blocks.field_150373_bw ||
                                (block instanceof WitcheryWoodSlab && ((WitcheryWoodSlab) block).func_176552_j())) {
                            world.func_175656_a(pos, WitcheryBlocks.PERPETUAL_ICE_SLAB_DOUBLE.func_176223_P());
                        } else if (block instanceof BlockFence || block == Blocks.field_150463_bK) {
                            // Any BlockFence subclass, plus field_150463_bK, becomes the ice
                            // fence.
                            world.func_175656_a(pos, WitcheryBlocks.PERPETUAL_ICE_FENCE.func_176223_P());
                        } else if (block instanceof BlockFenceGate) {
                            world.func_175656_a(pos, WitcheryBlocks.PERPETUAL_ICE_FENCE_GATE.func_176223_P());
                        } else if (block instanceof BlockStockade) {
                            world.func_175656_a(pos, WitcheryBlocks.ICE_STOCKADE.func_176223_P());
                        } else {
                            // Unlisted blocks return here, so no particle packet is sent for them.
                            return;
                        }


                        // The packet is sent only after a replacement has been placed by one of
                        // the branches above.
                        WitcheryNetworkChannel.sendToAllAround(new PacketParticles(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5, 0.25f, 0.25f, EnumParticleTypes.SMOKE_NORMAL), world, pos.func_177984_a());
                    }
                }
            }.drawFilledSphere(world, pos, ceil);

            // This plays once per cast at the original centre, at volume 0.5 and pitch 2.
            // modifiers.caster is dereferenced here, so it must be non-null.
            world.func_184133_a(null, pos, SoundEvents.field_187604_bf, modifiers.caster.func_184176_by(), 0.5f, 2);
        }
    }
}

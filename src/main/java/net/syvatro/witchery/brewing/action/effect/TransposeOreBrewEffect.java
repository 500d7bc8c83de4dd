/*
 * Removes matching blocks from a box around a target position and adds an item entity for each one
 * at the origin, either from a single brew hit or in slabs during a ritual. Both entry points
 * build the same four-block list and pass it to slurpOres, where strength limits how many entries
 * of the list can match. The ritual path shifts its slab by the pulse count and reports through
 * the ritual status whether enough pulses have run.
 */
package net.syvatro.witchery.brewing.action.effect;

import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.brewing.ModifiersRitual;
import net.syvatro.witchery.brewing.RitualStatus;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;

public class TransposeOreBrewEffect extends BrewActionEffect {
    public TransposeOreBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }

    @Override
    protected void doApplyToBlock(World world, BlockPos pos, EnumFacing side, int radius, ModifiersEffect modifiers, ItemStack stack) {
        // The box reaches depth below pos but only radius above it, so strength deepens the dig
        // without widening it; radius 2 with a strength value of 1 scans y offsets from -3 to +2.
        int depth = radius + modifiers.strength.getValue();
        Block[] blockTypes = new Block[] {Blocks.field_150366_p, Blocks.field_150352_o, Blocks.field_150369_x, Blocks.field_150412_bA};
        slurpOres(world, pos, radius, depth, blockTypes, modifiers);
    }

    @Override
    protected void doApplyRitualToBlock(World world, BlockPos pos, EnumFacing side, int radius, ModifiersRitual ritualModifiers, ModifiersEffect modifiers, ItemStack stack) {
        int r = ritualModifiers.covenSize + radius;
        int maxDepth = 4 * ritualModifiers.covenSize * (1 + modifiers.getStrength());
        int steps = 4;
        Block[] blockTypes = new Block[] {Blocks.field_150366_p, Blocks.field_150352_o, Blocks.field_150369_x, Blocks.field_150412_bA};
        // Each pulse scans a slab only steps (4) deep, around pos offset by (pulses - 1) * steps
        // through func_177979_c; maxDepth is not passed here and only affects the status flag.
        slurpOres(world, pos.func_177979_c((ritualModifiers.pulses - 1) * steps), r, steps, blockTypes, modifiers);
        world.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), SoundEvents.field_187619_bk, SoundCategory.PLAYERS, 0.5F, 0.4F / (world.field_73012_v.nextFloat() * 0.4F + 0.8F));
        WitcheryNetworkChannel.sendToAllAround(new PacketParticles(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), 1.0f, 1.0f, EnumParticleTypes.FLAME), world, pos, 16.0);
        // The flag passed is pulses * 4 >= maxDepth: covenSize 2 with strength 1 gives maxDepth
        // 16, which is true from pulse 4 on, while covenSize 0 gives 0, which is true on every
        // pulse.
        ritualModifiers.setRitualStatus(RitualStatus.success(ritualModifiers.pulses * 4 >= maxDepth));
    }

    private void slurpOres(World world, BlockPos pos, int radius, int depth, Block[] blockTypes, ModifiersEffect modifiers) {
        // Strength decides how many of the ore types in the list are collected
        int maxType = modifiers.getStrength() + 1;
        for (BlockPos p : BlockPos.func_177980_a(pos.func_177982_a(-radius, -depth, -radius), pos.func_177982_a(radius, radius, radius))) {
            Block blockID = world.func_180495_p(p).func_177230_c();
            // Only the first maxType entries are checked. Strength 0 collects one type and strength
            // above 3 still collects only four types, so the order of blockTypes decides which
            // types unlock first.
            for (int t = 0; t < blockTypes.length && t < maxType; t++) {
                if (blockID == blockTypes[t]) {
                    ItemStack newStack = new ItemStack(blockID);
                    // Every item entity is placed at the centre of pos, the effect origin, not at
                    // the matched position p.
                    EntityItem entity = new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, newStack);
                    // The stack and the entity are built on both sides, but the block at p is
                    // changed and the entity added only when field_72995_K is false.
                    if (!world.field_72995_K) {
                        world.func_175698_g(p);
                        world.func_72838_d(entity);
                    }
                }
            }
        }
    }
}

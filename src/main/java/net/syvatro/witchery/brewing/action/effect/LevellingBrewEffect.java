/*
 * Flattens terrain by moving material downward. It first removes breakable blocks in short columns
 * above a filled circle and counts them by type in shared counters. It then fills replaceable
 * spaces in the circle layers below, spending those counters. The hit block seeds one counter with
 * a bonus amount, so the fill can exceed what was removed. Both passes use the same center and
 * radius.
 */
package net.syvatro.witchery.brewing.action.effect;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.syvatro.witchery.brewing.ModifiersEffect;
import net.syvatro.witchery.network.PacketParticles;
import net.syvatro.witchery.network.WitcheryNetworkChannel;
import net.syvatro.witchery.util.BlockActionCircle;
import net.syvatro.witchery.util.BlockUtil;
import net.syvatro.witchery.util.WitcheryUtils;

public class LevellingBrewEffect extends BrewActionEffect {
    
    public LevellingBrewEffect(BrewEffectSerializer<?> serializer, boolean invertible) {
        super(serializer, invertible);
    }
    
    @Override
    protected void doApplyToBlock(World world, BlockPos pos, EnumFacing side, int baseRadius, ModifiersEffect modifiers, ItemStack actionStack) {
        // A ritual sits on the target block, so its center is the block beneath.
        final BlockPos center = modifiers.ritualised ? pos.down() : pos;
        final int radius;
        // A ritual widens the area, e.g. base radius 2 at strength 1 gives 2 + 2 * 3 = 8.
        if (modifiers.ritualised)
            radius = baseRadius + (modifiers.getStrength() + 1) * 3;
        else
            radius = baseRadius;
        
        // Atomic counters act as mutable totals that the anonymous circle visitors can update,
        // since captured locals must be effectively final.
        final AtomicInteger dirt = new AtomicInteger();
        final AtomicInteger stone = new AtomicInteger();
        final AtomicInteger sand = new AtomicInteger();
        final AtomicInteger sandstone = new AtomicInteger();
        final AtomicInteger netherrack = new AtomicInteger();
        final AtomicInteger endstone = new AtomicInteger();
        
        final int strength = modifiers.getStrength();
        // Bonus material from the hit block: a ritual at strength 2 gives 64 + 64 = 128, otherwise
        // 16.
        final int defaultAmount = modifiers.ritualised ? 64 + 32 * modifiers.getStrength() : 16;
        
        // Only the six listed block types earn the bonus; any other hit block adds nothing.
        Block hitBlock = world.getBlockState(center).getBlock();
        if (hitBlock == Blocks.DIRT)
            dirt.addAndGet(defaultAmount);
        else if (hitBlock == Blocks.STONE)
            stone.addAndGet(defaultAmount);
        else if (hitBlock == Blocks.SAND)
            sand.addAndGet(defaultAmount);
        else if (hitBlock == Blocks.SANDSTONE)
            sandstone.addAndGet(defaultAmount);
        else if (hitBlock == Blocks.NETHERRACK)
            netherrack.addAndGet(defaultAmount);
        else if (hitBlock == Blocks.END_STONE)
            endstone.addAndGet(defaultAmount);
        
        // Clear the vertical columns above the circle, counting the removed blocks
        new BlockActionCircle() {
            @Override
            public void onBlock(World world, BlockPos center) {
                // The column runs from one block above the circle cell to strength + 4 above, so
                // strength 0 clears 4 blocks per cell.
                for (BlockPos pos : BlockPos.getAllInBox(center.up(), center.up(strength + 4))) {
                    IBlockState state = world.getBlockState(pos);
                    Block block = state.getBlock();
                    // Air and blocks that may not be broken are left alone and not counted.
                    if (block != Blocks.AIR && WitcheryUtils.isBlockBreakable(world, pos, state) && WitcheryUtils.canBreak(state)) {
                        // Any broken block not among the five named types is counted as dirt, so
                        // logs or ores come back as dirt.
                        if (block == Blocks.STONE)
                            stone.incrementAndGet();
                        else if (block == Blocks.SAND)
                            sand.incrementAndGet();
                        else if (block == Blocks.SANDSTONE)
                            sandstone.incrementAndGet();
                        else if (block == Blocks.NETHERRACK)
                            netherrack.incrementAndGet();
                        else if (block == Blocks.END_STONE)
                            endstone.incrementAndGet();
                        else
                            dirt.incrementAndGet();
                        
                        world.setBlockToAir(pos);
                        
                        // Smoke particles go to players around each removed block.
                        WitcheryNetworkChannel.sendToAllAround(new PacketParticles(pos.getX(), pos.getY(), pos.getZ(), 0.5F, 0.5F, EnumParticleTypes.SMOKE_NORMAL), world, pos);
                    }
                }
            }
        }.processFilledCircle(world, center, radius);
        
        // The two corners share x and z, so each spot is one circle layer, from 4 + strength below
        // the center up to the center itself.
        for (final BlockPos spot : BlockPos.getAllInBox(center.down(4 + strength), center)) {
            new BlockActionCircle() {
                @Override
                public void onBlock(World world, BlockPos pos) {
                    // Only replaceable positions are filled. Counters are spent in a fixed
                    // priority, end stone first and dirt last.
                    if (BlockUtil.isReplaceableBlock(world, pos, modifiers.caster)) {
                        if (endstone.get() > 0) {
                            endstone.decrementAndGet();
                            world.setBlockState(pos, Blocks.END_STONE.getDefaultState());
                        } else if (netherrack.get() > 0) {
                            netherrack.decrementAndGet();
                            world.setBlockState(pos, Blocks.NETHERRACK.getDefaultState());
                        } else if (sandstone.get() > 0) {
                            sandstone.decrementAndGet();
                            world.setBlockState(pos, Blocks.SANDSTONE.getDefaultState());
                        } else if (sand.get() > 0) {
                            sand.decrementAndGet();
                            world.setBlockState(pos, Blocks.SAND.getDefaultState());
                        } else if (stone.get() > 0) {
                            stone.decrementAndGet();
                            world.setBlockState(pos, Blocks.STONE.getDefaultState());
                        } else if (dirt.get() > 0) {
                            dirt.decrementAndGet();
                            world.setBlockState(pos, Blocks.DIRT.getDefaultState());
                        } else
                            return;
                        
                        // Particles are sent to players within 16 blocks.
                        WitcheryNetworkChannel.sendToAllAround(new PacketParticles(pos.getX(), pos.getY(), pos.getZ(), 0.5F, 0.5F, EnumParticleTypes.SMOKE_NORMAL), world, pos, 16);
                    }
                }
            }.processFilledCircle(world, spot, radius);
        }
        
        // The sound plays at the original hit position, not the shifted center, using the caster's
        // sound category.
        world.playSound(null, pos, SoundEvents.BLOCK_FIRE_EXTINGUISH, modifiers.caster.getSoundCategory(), 1, 2);
    }
}

/*
 * For each position that BrewActionBlockCircle passes in, turns at most one grass or dirt block,
 * found within one block above or below, into farmland, and increments the shared counter.
 */
package net.syvatro.witchery.brewing.action.effect

import java.util.concurrent.atomic.AtomicInteger

import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * Tills the ground: grass and dirt with air above become farmland across the circle.
 */
class TillingBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionBlockCircle(serializer, invertible) {
    override fun onCircleBlock(world: World, center: BlockPos, modifiers: ModifiersEffect, counter: AtomicInteger) {
        for (pos in BlockPos.getAllInBox(center.down(1), center.up(1))) {
            val block = world.getBlockState(pos).block

            // A block covered by anything but air is not tilled.
            if ((block == Blocks.GRASS || block == Blocks.DIRT) && world.isAirBlock(pos.up())) {
                world.setBlockState(pos, Blocks.FARMLAND.defaultState)
                counter.incrementAndGet()
                // Returning here keeps it to one block per circle position and one count per call.
                return
            }
        }
    }
}

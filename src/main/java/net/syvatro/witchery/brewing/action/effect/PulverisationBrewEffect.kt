/*
 * Walks a filled sphere around the hit position and moves each block along the STEPS chain, one
 * step more than the strength, stopping at the end of the chain.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.util.BlockActionSphere

/**
 * Grinds the blocks around the block hit one step down: stone to cobblestone, cobblestone to
 * gravel, gravel to sand. Each strength level grinds once more.
 */
class PulverisationBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // The sphere's radius is hitY, but never less than 1.
        object : BlockActionSphere() {
            override fun onBlock(world: World, pos: BlockPos) {
                var block = world.getBlockState(pos).block

                // 0..strength is inclusive, so strength 1 on stone gives stone, then cobblestone,
                // then gravel; break stops early at sand or at any block that is not a key.
                for (i in 0..modifiers.getStrength()) {
                    block = STEPS[block] ?: break
                }

                // Only changed positions are written, so blocks outside the chain keep their
                // state.
                if (block != world.getBlockState(pos).block) {
                    world.setBlockState(pos, block.defaultState)
                }
            }
        }.drawFilledSphere(world, position, Math.max(hitY, 1))
    }

    companion object {
        /**
         * Sand is not a key, so every chain ends there.
         */
        private val STEPS = mapOf(
                Blocks.STONE to Blocks.COBBLESTONE,
                Blocks.COBBLESTONE to Blocks.GRAVEL,
                Blocks.GRAVEL to Blocks.SAND
        )
    }
}

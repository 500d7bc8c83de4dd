package net.syvatro.witchery.brewing.action.effect

import java.util.concurrent.atomic.AtomicInteger

import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.util.BlockActionCircle

/**
 * Acts on every position of a filled circle around the block hit, the radius growing by one per
 * strength level. The counter is shared by the whole circle.
 */
abstract class BrewActionBlockCircle(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        val counter = AtomicInteger()

        object : BlockActionCircle() {
            override fun onBlock(world: World, pos: BlockPos) {
                onCircleBlock(world, pos, modifiers, counter)
            }
        }.processFilledCircle(world, position, hitY + modifiers.getStrength())
    }

    protected abstract fun onCircleBlock(world: World, center: BlockPos, modifiers: ModifiersEffect, counter: AtomicInteger)
}

package net.syvatro.witchery.brewing.action.effect

import net.minecraft.block.Block
import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.brewing.ModifiersRitual
import net.syvatro.witchery.util.BlockUtil

/**
 * An effect written as code: subclasses say what it does to an entity and to a block. Once it has
 * acted, the modifiers are reset for the next effect; a target kind that is skipped leaves them.
 */
abstract class BrewActionEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewEffect(serializer) {
    override val isInvertible = invertible

    override fun applyToEntity(world: World, victim: EntityLivingBase, effectModifiers: ModifiersEffect, stack: ItemStack) {
        if (!effectModifiers.disableEntityTarget) {
            doApplyToEntity(world, victim, effectModifiers, stack)
            effectModifiers.reset()
        }
    }

    override fun applyToBlock(world: World, pos: BlockPos, side: EnumFacing, radius: Int, effectModifiers: ModifiersEffect, stack: ItemStack) {
        if (!effectModifiers.disableBlockTarget) {
            doApplyToBlock(world, pos, side, radius, effectModifiers, stack)
            effectModifiers.reset()
        }
    }

    override fun applyRitualToBlock(world: World, pos: BlockPos, side: EnumFacing, radius: Int, ritualModifiers: ModifiersRitual, effectModifiers: ModifiersEffect, stack: ItemStack) {
        if (!effectModifiers.disableBlockTarget) {
            doApplyRitualToBlock(world, pos, side, radius, ritualModifiers, effectModifiers, stack)
            effectModifiers.reset()
        }
    }

    protected open fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {}

    protected open fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {}

    /**
     * A ritual acts on its block as a splash would.
     */
    protected open fun doApplyRitualToBlock(world: World, pos: BlockPos, side: EnumFacing, radius: Int, ritualModifiers: ModifiersRitual, modifiers: ModifiersEffect, stack: ItemStack) {
        doApplyToBlock(world, pos, side, radius, modifiers, stack)
    }

    /**
     * Sets block in every replaceable place of the ball of the given radius around center.
     */
    protected fun fillWith(world: World, center: BlockPos, radius: Int, block: Block) {
        val radiusSq = radius * radius

        for (pos in BlockPos.func_177980_a(center.func_177982_a(-radius, -radius, -radius), center.func_177982_a(radius, radius, radius))) {
            if (pos.func_177951_i(center) < radiusSq) {
                BlockUtil.setBlockIfReplaceable(world, pos.toImmutable(), block)
            }
        }
    }
}

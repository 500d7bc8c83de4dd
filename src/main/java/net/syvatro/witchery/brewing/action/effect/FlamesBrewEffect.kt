/*
 * Sets an entity on fire, or lights the ground around a block hit. For blocks, a filled circle is
 * walked and fire is placed above each solid block wherever BlockUtil allows the caster to replace
 * the block there.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.util.BlockActionCircle
import net.syvatro.witchery.util.BlockUtil

/**
 * Sets the target alight for 4 seconds and 4 more per strength level; on blocks, fire springs up
 * on the ground around the block hit.
 */
class FlamesBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // setFire takes seconds. Strength 0 gives 4 seconds, and strength 2 gives 12.
        targetEntity.setFire(4 * (1 + modifiers.getStrength()))
    }

    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // The circle value is max(hitY - 1, 0) plus the strength. hitY 0 and hitY 1 both give 0 at
        // strength 0, and hitY 3 at strength 1 gives 3.
        object : BlockActionCircle() {
            override fun onBlock(world: World, pos: BlockPos) {
                val above = pos.up()

                // Requiring a solid block below keeps fire from being placed over air or liquid.
                if (world.getBlockState(pos).material.isSolid && BlockUtil.isReplaceableBlock(world, above, modifiers.caster)) {
                    world.setBlockState(above, Blocks.FIRE.defaultState)
                }
            }
        }.processFilledCircle(world, position, Math.max(hitY - 1, 0) + modifiers.getStrength())
    }
}

/*
 * Pulls nearby animals towards the top centre of the block hit; only the block hook is overridden,
 * so an entity hit does nothing beyond the base class's modifier reset.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.passive.EntityAnimal
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.util.EntityUtil

/**
 * Draws the animals around the block hit towards it; the reach is 8 blocks and 4 more per
 * strength level.
 */
class AnimalAttractionBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // Strength 2 gives 16 blocks, grown on every side of the block's box.
        val reach = 8.0 + 4 * modifiers.getStrength()
        // Aimed at the centre of the block's top face.
        val target = Vec3d(position.func_177958_n() + 0.5, position.func_177956_o() + 1.0, position.func_177952_p() + 0.5)

        for (animal in world.func_72872_a(EntityAnimal::class.java, AxisAlignedBB(position).grow(reach))) {
            EntityUtil.pullTowards(animal, target, 0.1, 0.1)
        }
    }
}

package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.entity.EntityWitchProjectile

/**
 * Cacti spring up: on a block, one of 2 blocks and one more per strength level on the top face;
 * around an entity, one on each side.
 */
class ThornsBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        val pos = targetEntity.position.down()
        val height = 1 + modifiers.getStrength()

        for (side in EnumFacing.Plane.HORIZONTAL) {
            EntityWitchProjectile.plantCactus(world, pos.offset(side), height)
        }
    }

    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        if (blockFace == EnumFacing.UP) {
            EntityWitchProjectile.plantCactus(world, position, 2 + modifiers.getStrength())
        }
    }
}

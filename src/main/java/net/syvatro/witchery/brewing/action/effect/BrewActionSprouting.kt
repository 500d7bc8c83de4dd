package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.entity.EntityWitchProjectile

/**
 * Grows a branch out of the face hit, 10 blocks long and 5 more per strength level. On an entity
 * it grows up from the ground under it.
 */
class BrewActionSprouting(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        EntityWitchProjectile.growBranch(targetEntity.position.down(), world, EnumFacing.UP, 10 + 5 * modifiers.getStrength(), targetEntity.entityBoundingBox)
    }

    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        EntityWitchProjectile.growBranch(position, world, blockFace, 10 + 5 * modifiers.getStrength(), AxisAlignedBB(position.offset(blockFace)))
    }
}

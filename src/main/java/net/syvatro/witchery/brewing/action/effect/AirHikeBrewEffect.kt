package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * Throws the target into the air, higher with strength, and spares it the fall it starts from.
 */
class AirHikeBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // 0.8 at strength 0, 1.2 at strength 1, scaled by how squarely the brew hit.
        targetEntity.field_70181_x = (0.8 + 0.4 * modifiers.getStrength()) * modifiers.powerScalingFactor
        targetEntity.field_70143_R = 0f
        targetEntity.velocityChanged = true
    }

    /**
     * Every living thing standing within the radius of the block is thrown up.
     */
    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        val radius = Math.max(hitY, 1).toDouble()
        val box = AxisAlignedBB(position).grow(radius)

        for (entity in world.func_72872_a(EntityLivingBase::class.java, box)) {
            doApplyToEntity(world, entity, modifiers, actionStack)
        }
    }
}

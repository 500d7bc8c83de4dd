/*
 * Spawns zombies where a brew lands: an entity hit uses that entity's block position, and a block
 * hit uses the block above it. Both paths share one loop.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.monster.EntityZombie
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * Raises the dead: a zombie climbs out where the brew lands, and one more per strength level.
 */
class BrewActionRaising(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        raise(world, targetEntity.position, modifiers)
    }

    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        raise(world, position.up(), modifiers)
    }

    private fun raise(world: World, pos: BlockPos, modifiers: ModifiersEffect) {
        // The range 0..strength is inclusive, so strength 0 spawns one zombie and strength 2
        // spawns three.
        for (i in 0..modifiers.getStrength()) {
            val zombie = EntityZombie(world)
            // Random x and z offsets in [0, 1) spread the zombies over the block rather than
            // stacking them on its corner. Each zombie also gets a random yaw, and y stays at the
            // block's base.
            zombie.setLocationAndAngles(pos.x + world.rand.nextDouble(), pos.y.toDouble(), pos.z + world.rand.nextDouble(), world.rand.nextFloat() * 360f, 0f)
            world.spawnEntity(zombie)
        }
    }
}

package net.syvatro.witchery.item.ingredients

import net.minecraft.entity.Entity
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.util.TeleportationUtil

/**
 * The teleports that ingredient items (waystones, brambles, ...) perform on the entities they
 * touch. They are TeleportationUtil's; the safe form first makes sure the entity fits at the
 * destination.
 */
object WitcheryIngredientItem {
    @JvmStatic
    fun teleportToLocation(pos: BlockPos, dimension: Int, entity: Entity, presetPosition: Boolean) =
            TeleportationUtil.teleportToLocation(pos, dimension, entity, presetPosition)

    @JvmStatic
    fun teleportToLocation(x: Double, y: Double, z: Double, dimension: Int, entity: Entity, presetPosition: Boolean) =
            TeleportationUtil.teleportToLocation(x, y, z, dimension, entity, presetPosition)

    /**
     * Teleports only when the destination and the block above it (the entity's feet and head) are
     * free of solid blocks in the target world; in another dimension, whose world may not be
     * loaded, the destination is taken as it is. Returns whether the entity was sent.
     */
    @JvmStatic
    fun teleportToLocationSafely(x: Double, y: Double, z: Double, dimension: Int, entity: Entity, presetPosition: Boolean): Boolean {
        val pos = BlockPos(x, y, z)
        val world = entity.world

        if (world.provider.dimension == dimension) {
            val free = (0..1).all { !world.getBlockState(pos.up(it)).material.blocksMovement() }

            if (!free) {
                return false
            }
        }

        TeleportationUtil.teleportToLocation(x, y, z, dimension, entity, presetPosition)
        return true
    }
}

/*
 * Server-only, single-call effect. It finds the initiating player, takes their stored bed location
 * in the current dimension, or the world spawn if there is none, and gathers every dropped item
 * within a cube around that point. Those items are moved to the circle's heart with their motion
 * cleared, and portal particles are sent around the heart. If there is no player or no item, the
 * rite is refunded.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.entity.item.EntityItem
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.JsonUtils
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.network.PacketParticles
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.rite.RiteHandler

/**
 * Calls back what a former life left behind: the items lying within "radius" (default 64) of the
 * initiating player's spawn point (their bed, else the world's spawn) come to the circle. With
 * nothing found the rite is refunded.
 */
class RiteEffectPriorIncarnation(private val radius: Int) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (world.isRemote) {
            return RiteHandler.Result.COMPLETED
        }

        // If there is no initiating player, the rite is refunded before any world lookup.
        val player = ritual.getInitiatingPlayer(world) ?: return RiteHandler.Result.ABORTED_REFUND
        val home = player.getBedLocation(world.provider.dimension) ?: world.spawnPoint
        // The cube reaches radius blocks in all six directions, so with radius 64 it is 128 blocks
        // wide.
        val items = world.getEntitiesWithinAABB(EntityItem::class.java, AxisAlignedBB(home.add(-radius, -radius, -radius), home.add(radius, radius, radius)))

        if (items.isEmpty()) {
            return RiteHandler.Result.ABORTED_REFUND
        }

        for (item in items) {
            // Items are placed half a block above the heart block's corner. Their motion is then
            // set to zero so they stay where they land.
            item.setPosition(position.x + 0.5, position.y + 0.5, position.z + 0.5)
            item.motionX = 0.0
            item.motionY = 0.0
            item.motionZ = 0.0
        }

        // Only players near the heart receive the particle packet.
        WitcheryNetworkChannel.sendToAllAround(PacketParticles(position.x + 0.5, position.y.toDouble(), position.z + 0.5, 1f, 1f, EnumParticleTypes.PORTAL), world, position)

        return RiteHandler.Result.COMPLETED
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectPriorIncarnation = { RiteEffectPriorIncarnation(JsonUtils.getInt(it, "radius", 64)) }
    }
}

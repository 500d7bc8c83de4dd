/*
 * On the server, removes entities in a box around the circle whose exact class is in the
 * configured set, with flame and a blaze sound for each. The rite completes if at least one was
 * removed and is refunded otherwise. The JSON deserializer builds the set from entity ids and
 * skips ids that EntityList does not know, so a list of only unknown ids gives a rite that always
 * refunds.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityList
import net.minecraft.init.SoundEvents
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.network.PacketParticles
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.rite.RiteHandler

/**
 * Banishes the creatures named in "entities" that stand within "radius" (default 8) of the
 * circle: they vanish in a burst of flame. With none present the rite is refunded.
 */
class RiteEffectBanishDemon(private val types: Set<Class<out Entity>>, private val radius: Int) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        // The client only reports completion; removal and the refund decision happen on the
        // server.
        if (world.isRemote) {
            return RiteHandler.Result.COMPLETED
        }

        // The box reaches "radius" each way horizontally and runs from 2 below to 4 above the
        // circle, so radius 8 at y 64 covers y 62 to 68.
        val bounds = AxisAlignedBB(position.add(-radius, -2, -radius), position.add(radius, 4, radius))
        var banished = false

        for (entity in world.getEntitiesWithinAABB(Entity::class.java, bounds)) {
            // Classes are compared exactly, so a subclass of a listed type is not banished.
            if (entity.javaClass in types) {
                entity.setDead()

                world.playSound(null, entity.position, SoundEvents.ENTITY_BLAZE_SHOOT, SoundCategory.HOSTILE, 1f, 0.5f)
                WitcheryNetworkChannel.sendToAllTracking(PacketParticles(entity.posX, entity.posY, entity.posZ, 1f, 2f, EnumParticleTypes.FLAME), entity)

                banished = true
            }
        }

        // A refund only happens when nothing in the box matched.
        return if (banished) RiteHandler.Result.COMPLETED else RiteHandler.Result.ABORTED_REFUND
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectBanishDemon = { json ->
            RiteEffectBanishDemon(
                JsonUtils.getJsonArray(json, "entities").mapNotNull { EntityList.getClass(ResourceLocation(it.asString)) }.toSet(),
                JsonUtils.getInt(json, "radius", 8)
            )
        }
    }
}

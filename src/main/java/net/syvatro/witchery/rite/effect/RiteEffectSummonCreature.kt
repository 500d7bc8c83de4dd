/*
 * Server-only, single-call effect. It spawns "count" creatures of one entity id at the heart. Each
 * creature that is an EntityLiving gets its initial spawn setup and is marked persistent. After
 * each spawn, smoke particles are sent to the players tracking it. The client returns COMPLETED at
 * once.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.entity.EntityList
import net.minecraft.entity.EntityLiving
import net.minecraft.util.EnumParticleTypes
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.network.PacketParticles
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.rite.RiteHandler

/**
 * Summons "count" (default 1) creatures of "entity" at the heart of the circle, kept from
 * despawning.
 */
class RiteEffectSummonCreature(private val entity: ResourceLocation, private val count: Int) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (world.isRemote) {
            return RiteHandler.Result.COMPLETED
        }

        repeat(count) {
            // The return exits process itself, not just this repeat pass. Because the same id is
            // used each time, a failure happens on the first pass, before any creature is spawned.
            val creature = EntityList.createEntityByIDFromName(entity, world) ?: return RiteHandler.Result.ABORTED_REFUND

            // The y offset of 0.05 places the creature just above the heart block's surface.
            creature.setLocationAndAngles(position.x + 0.5, position.y + 0.05, position.z + 0.5, world.rand.nextFloat() * 360f, 0f)

            if (creature is EntityLiving) {
                creature.onInitialSpawn(world.getDifficultyForLocation(position), null)
                // enablePersistence keeps the creature from despawning when no player is near.
                creature.enablePersistence()
            }

            world.spawnEntity(creature)
            // The particles are sent at the creature's own position, after it has been spawned and
            // is being tracked.
            WitcheryNetworkChannel.sendToAllTracking(PacketParticles(creature.posX, creature.posY, creature.posZ, 1f, 2f, EnumParticleTypes.SMOKE_LARGE), creature)
        }

        return RiteHandler.Result.COMPLETED
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectSummonCreature = {
            RiteEffectSummonCreature(ResourceLocation(JsonUtils.getString(it, "entity")), JsonUtils.getInt(it, "count", 1))
        }
    }
}

/*
 * Spawns one creature of the configured id per process call on the server. Each one appears 20
 * blocks above a random spot within radius of the heart, so it falls down. The rite ends after
 * "count" calls. If the id yields no entity, the rite is refunded on that call.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.entity.EntityList
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.rite.RiteHandler

/**
 * Creatures ("entity", default witchery:toad) rain from the sky within "radius" (default 12) of
 * the circle: one every half second, "count" (default 30) in all.
 */
class RiteEffectRainOfToads(private val entity: ResourceLocation, private val radius: Int, private val count: Int) : RiteEffect() {
    /**
     * Returns 10, where GlyphicTransformation and the protection circles return 1.
     */
    override val runTime get() = 10

    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (!world.isRemote) {
            // Creatures dropped on earlier calls stay in the world when a later call is refunded.
            val toad = EntityList.createEntityByIDFromName(entity, world) ?: return RiteHandler.Result.ABORTED_REFUND

            // With position.x 100 and radius 12, nextInt(25) gives 0..24, so the creature's x lies
            // from 88.5 to 112.5. z is worked out the same way.
            toad.setLocationAndAngles(
                position.x + world.rand.nextInt(radius * 2 + 1) - radius + 0.5,
                position.y + 20.0,
                position.z + world.rand.nextInt(radius * 2 + 1) - radius + 0.5,
                world.rand.nextFloat() * 360f,
                0f
            )

            world.spawnEntity(toad)
        }

        // With count 30, the 30th call returns COMPLETED.
        return if (stage.incrementAndGet() < count) RiteHandler.Result.UPKEEP else RiteHandler.Result.COMPLETED
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectRainOfToads = {
            RiteEffectRainOfToads(
                ResourceLocation(JsonUtils.getString(it, "entity", "witchery:toad")),
                JsonUtils.getInt(it, "radius", 12),
                JsonUtils.getInt(it, "count", 30)
            )
        }
    }
}

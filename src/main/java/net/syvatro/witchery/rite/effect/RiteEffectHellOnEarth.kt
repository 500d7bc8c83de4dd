/*
 * Runs for "duration" process calls on the server. Each call looks for a standing spot in a random
 * column within radius. When a spot is found, every third call spawns a random creature from the
 * list there. The other calls set fire on the spot, but only if the config option allows it. The
 * stage counter both picks creature or fire and ends the rite.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.entity.EntityList
import net.minecraft.entity.EntityLiving
import net.minecraft.init.Blocks
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.config.WitcheryConfigOptions
import net.syvatro.witchery.rite.RiteHandler

/**
 * Brings the nether up around the circle: every second, for "duration" seconds (default 60), a
 * creature of "entities" (default blazes, pigmen and ghasts) appears within "radius" (default
 * 16), and, when the server allows it, fires break out on the ground.
 */
class RiteEffectHellOnEarth(private val entities: List<ResourceLocation>, private val radius: Int, private val duration: Int) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (!world.isRemote) {
            // The x and z offsets each lie in -radius..radius, and the y offset is 0. The column
            // is searched by surface, and a null spot means this call does nothing but count.
            val spot = surface(world, position.add(world.rand.nextInt(radius * 2 + 1) - radius, 0, world.rand.nextInt(radius * 2 + 1) - radius))

            if (spot != null) {
                // Creatures appear at stage values 0, 3, 6 and so on, so a duration of 60 gives 20
                // creature calls and 40 fire calls. An empty entity list means no creatures.
                if (stage.get() % 3 == 0 && entities.isNotEmpty()) {
                    val creature = EntityList.createEntityByIDFromName(entities[world.rand.nextInt(entities.size)], world)

                    if (creature != null) {
                        creature.setLocationAndAngles(spot.x + 0.5, spot.y.toDouble(), spot.z + 0.5, world.rand.nextFloat() * 360f, 0f)
                        (creature as? EntityLiving)?.onInitialSpawn(world.getDifficultyForLocation(spot), null)
                        world.spawnEntity(creature)
                    }
                } else if (WitcheryConfigOptions.allowHellOnEarthFires) {
                    world.setBlockState(spot, Blocks.FIRE.defaultState)
                }
            }
        }

        // With duration 60, stage values 0 to 59 are used, and the 60th call returns COMPLETED.
        return if (stage.incrementAndGet() < duration) RiteHandler.Result.UPKEEP else RiteHandler.Result.COMPLETED
    }

    /**
     * The free block above the ground of the column, within 8 blocks up or down.
     */
    private fun surface(world: World, start: BlockPos): BlockPos? {
        // Positions from start.y+8 down to start.y-7 are checked, top first. So the spot returned
        // is the highest air block with a solid upward face beneath it, or null if there is none.
        var pos = start.up(8)

        while (pos.y > start.y - 8) {
            if (world.isAirBlock(pos) && world.getBlockState(pos.down()).isSideSolid(world, pos.down(), net.minecraft.util.EnumFacing.UP)) {
                return pos
            }

            pos = pos.down()
        }

        return null
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectHellOnEarth = { json ->
            RiteEffectHellOnEarth(
                json.getAsJsonArray("entities")?.map { ResourceLocation(it.asString) }
                    ?: listOf(ResourceLocation("minecraft", "blaze"), ResourceLocation("minecraft", "zombie_pigman"), ResourceLocation("minecraft", "ghast")),
                JsonUtils.getInt(json, "radius", 16),
                JsonUtils.getInt(json, "duration", 60)
            )
        }
    }
}

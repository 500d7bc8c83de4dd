package net.minecraft.entity

import java.util.function.Function

import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.EntityEntry
import net.minecraftforge.fml.common.registry.EntityEntryBuilder
import net.syvatro.witchery.init.WitcheryEntities

/**
 * A type the mod builds for its own entities. It becomes a Forge entity entry when registered
 * (unwrap), with a network id, tracking, spawn egg and natural spawns.
 */
class BuiltEntityType<T : Entity> internal constructor(
    val name: String,
    override val entityClass: Class<out T>,
    private val factory: (World) -> T,
    val category: EnumCreatureType?,
    val size: Size?,
    private val trackingInterval: Int,
    private val trackingRange: Int
) : EntityType<T>() {
    private var egg: Pair<Int, Int>? = null
    private val spawns = ArrayList<WitcheryEntities.SpawnEntry>()

    override fun create(world: World): T? = factory(world)

    fun egg(primary: Int, secondary: Int): BuiltEntityType<T> {
        egg = primary to secondary
        return this
    }

    /**
     * Natural spawns, used only when the type has a creature category.
     */
    fun spawn(entries: List<WitcheryEntities.SpawnEntry>): BuiltEntityType<T> {
        spawns += entries
        return this
    }

    fun unwrap(registryName: ResourceLocation): EntityEntry {
        val builder = EntityEntryBuilder.create<T>()
            .entity(entityClass)
            .id(registryName, nextNetworkId++)
            .name("${registryName.namespace}.${registryName.path}")
            .tracker(trackingRange, trackingInterval, true)
            .factory(Function<World, T> { factory(it) })

        egg?.let { (primary, secondary) -> builder.egg(primary, secondary) }

        if (category != null) {
            for (spawn in spawns) {
                builder.spawn(category, spawn.weight, spawn.min, spawn.max, spawn.biomes)
            }
        }

        return builder.build()
    }

    private companion object {
        /**
         * Network ids are the mod's own, counted from 0 in registration order.
         */
        private var nextNetworkId = 0
    }
}

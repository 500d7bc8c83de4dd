/*
 * Loads creature powers from the "creature_powers" JSON data on each resource reload, keyed by the
 * entity class whose registry name matches the file's id. Each file supplies a list of abilities,
 * built through a serializer registry, plus a sacrifice charge count. The result is broadcast to
 * all clients, deserializePowers refills the map from received data, and getPower looks entries
 * up.
 */
package net.syvatro.witchery.resources

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

import java.util.HashMap

import net.minecraft.entity.Entity
import net.minecraft.resources.JsonReloadListener
import net.minecraft.resources.ResourceManager
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.infusion.creature.CreatureAbility
import net.syvatro.witchery.infusion.creature.CreaturePower
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.resources.PacketUpdateCreaturePowers
import net.syvatro.witchery.registry.RegistryWrappers

import org.apache.logging.log4j.LogManager

object CreaturePowerManager : JsonReloadListener(
    GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create(), "creature_powers"
) {
    private val LOGGER = LogManager.getLogger("witchery/${CreaturePowerManager::class.simpleName}")

    /**
     * Keyed by exact runtime class, and refilled in place, so the map reference itself never
     * changes.
     */
    val creaturePowers = HashMap<Class<out Entity>, CreaturePower>()

    override fun apply(
        value: Map<ResourceLocation, JsonElement>,
        resourceManager: ResourceManager
    ) {
        creaturePowers.clear()

        for ((key, element) in value) {
            try {
                val json = element.asJsonObject

                if (json.size() == 0) continue

                // The file id doubles as the entity registry name, so a file whose id names no
                // registered entity is rejected.
                val entityClass = RegistryWrappers.ENTITIES.get(key)?.entityClass
                    ?: throw JsonSyntaxException("Unknown or invalid entity type $key")

                // Abilities are parsed in order, and one bad ability discards the whole entity's
                // power.
                val abilities = json.getAsJsonArray("abilities").map(::parseAbility)

                // A missing "sacrifice_charges" defaults to 10.
                creaturePowers[entityClass] = CreaturePower(json["sacrifice_charges"]?.asInt ?: 10, abilities)
            } catch (exception: RuntimeException) {
                LOGGER.error("Parsing error creature power for entity $key", exception)
            }
        }

        LOGGER.info("Loaded ${creaturePowers.size} creature powers")
        WitcheryNetworkChannel.sendToAll(PacketUpdateCreaturePowers(creaturePowers))
    }

    private fun parseAbility(element: JsonElement): CreatureAbility {
        val json = element.asJsonObject

        val type = JsonUtils.func_151200_h(json, "type")

        // The "type" string is read as a ResourceLocation that selects which serializer reads the
        // rest of the ability object.
        val serializer = CreatureAbility.AbilitySerializer.REGISTRY.get(ResourceLocation(type))
            ?: throw JsonSyntaxException("Invalid or unsupported creature power ability type '$type'")

        return serializer.read(json)
    }

    internal fun deserializePowers(map: Map<Class<out Entity>, CreaturePower>) {
        creaturePowers.clear()
        for ((type, power) in map) {
            creaturePowers[type] = power
        }
    }

    /**
     * The lookup uses the exact class, so a subclass of a configured entity does not inherit its
     * power.
     */
    fun getPower(entityType: Class<out Entity>) = creaturePowers[entityType]

    fun getPower(entity: Entity) = getPower(entity.javaClass)
}

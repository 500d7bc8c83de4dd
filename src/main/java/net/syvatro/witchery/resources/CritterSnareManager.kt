/*
 * Loads critter snare definitions from the "critter_snares" JSON resources on each reload and
 * indexes them both by entity class and by snare block. Each file's key names an entity type, and
 * its body names a snare block plus optional condition, sound, drop and fly fields. apply rebuilds
 * both maps from scratch, so lookups only see the latest reload. getData(block) goes through
 * blocks to find the entity class, then looks that class up in critterSnares.
 */
package net.syvatro.witchery.resources

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

import net.minecraft.advancements.critereon.NBTPredicate
import net.minecraft.entity.Entity
import net.minecraft.init.Items
import net.minecraft.resources.JsonReloadListener
import net.minecraft.resources.ResourceManager
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.block.BlockCritterSnare
import net.syvatro.witchery.registry.RegistryWrappers

import org.apache.logging.log4j.LogManager

object CritterSnareManager : JsonReloadListener(GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create(), "critter_snares") {
    private val LOGGER = LogManager.getLogger("witchery/${CritterSnareManager::class.simpleName}")

    /**
     * Keyed by entity class, so a later entry that resolves to the same class replaces the earlier
     * one.
     */
    private val critterSnares = hashMapOf<Class<out Entity>, BlockCritterSnare.Data>()
    /**
     * Reverse index from snare block to entity class; if two entries name the same block, the one
     * processed later wins.
     */
    private val blocks = hashMapOf<BlockCritterSnare, Class<out Entity>>()

    override fun apply(value: Map<ResourceLocation, JsonElement>, resourceManager: ResourceManager) {
        // Clearing first keeps entries that were removed, or that fail to parse in this reload,
        // from lingering.
        critterSnares.clear()
        blocks.clear()

        for ((key, element) in value) {
            try {
                val json = element.asJsonObject
                // An empty object is skipped without logging an error, so the entity simply gets
                // no snare.
                if (json.size() == 0)
                    continue

                // The resource key is resolved as an entity id; an unknown id throws, and the
                // catch below skips only this entry.
                val type = RegistryWrappers.ENTITIES.get(key)?.entityClass ?: throw JsonSyntaxException("Unknown or invalid entity type $key")

                val blockId = JsonUtils.func_151200_h(json, "block")

                // A block that exists but is not a BlockCritterSnare also fails here, because the
                // safe cast yields null.
                val snare = RegistryWrappers.BLOCKS.get(ResourceLocation(blockId)) as? BlockCritterSnare ?: throw JsonSyntaxException("Unknown block $blockId")

                // A missing sound stays null, a missing or unknown drop falls back to the same
                // item field, and fly defaults to false.
                critterSnares[type] = BlockCritterSnare.Data(
                        snare,
                        NBTPredicate.func_193476_a(json["condition"]),
                        json["sound"]?.let { RegistryWrappers.SOUND_EVENTS.get(ResourceLocation(it.asString)) },
                        json["drop"]?.let { RegistryWrappers.ITEMS.get(ResourceLocation(it.asString)) ?: Items.field_190931_a } ?: Items.field_190931_a,
                        JsonUtils.func_151209_a(json, "fly", false)
                )
                blocks[snare] = type
            } catch (exception: RuntimeException) {
                // Logging each failure lets the remaining files still load after one bad entry.
                LOGGER.error("Parsing error critter snare for entity $key", exception)
            }
        }
        LOGGER.info("Loaded ${critterSnares.size} critter snares")
    }

    fun getType(block: BlockCritterSnare) = blocks[block]
    fun getData(type: Class<out Entity>) = critterSnares[type]
    /**
     * Returns null when the block is unknown or its entity class has no entry.
     */
    fun getData(block: BlockCritterSnare) = getType(block)?.let { getData(it) }
}

/*
 * Loads the set of power ids for each familiar type from the "familiar_powers" JSON resources into
 * the public powers map, which is cleared on each reload. Each file key is converted to an entity
 * class and then to the familiar type registered for it. The file body must be a JSON array of
 * strings.
 */
package net.syvatro.witchery.resources

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

import net.minecraft.entity.EntityList
import net.minecraft.resources.JsonReloadListener
import net.minecraft.resources.ResourceManager
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.entity.familiar.FamiliarType

import org.apache.logging.log4j.LogManager

object FamiliarPowerManager : JsonReloadListener(GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create(), "familiar_powers") {
    private val LOGGER = LogManager.getLogger("witchery/${FamiliarPowerManager::class.simpleName}")
    /**
     * Values are sets, so duplicate ids collapse: ["a:x","a:x","a:y"] stores two entries.
     */
    val powers = HashMap<FamiliarType<*, *>, Set<ResourceLocation>>()

    override fun apply(value: Map<ResourceLocation, JsonElement>, resourceManager: ResourceManager) {
        powers.clear()

        for ((key, element) in value) {
            try {
                // An unknown key throws, and the catch logs and skips only this file.
                val type = FamiliarType.REGISTRY.get(EntityList.getClass(key)) ?: throw JsonSyntaxException("Unknown familiar type $key")
                val array = JsonUtils.func_151207_m(element, "top element")
                // Two files that resolve to the same type leave only the one processed later.
                powers[type] = array.map { ResourceLocation(it.asString) }.toSet()
            } catch (exception: RuntimeException) {
                LOGGER.error("Parsing error loading familiar type $key's powers", exception)
            }
        }

        // Types with 3 and 1 powers log "Loaded 4 familiar powers for 2 familiar types".
        LOGGER.info("Loaded ${powers.values.sumBy { it.size }} familiar powers for ${powers.size} familiar types")
    }
}

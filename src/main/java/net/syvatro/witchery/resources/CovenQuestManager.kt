/*
 * Loads coven quests from the "coven_quests" data JSON on each resource reload into a registry
 * keyed by file id. Each non-empty object becomes a CovenQuest through the serializer its "type"
 * names, and a file that fails to parse is logged and skipped while the rest still load.
 */
package net.syvatro.witchery.resources

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import net.minecraft.resources.JsonReloadListener
import net.minecraft.resources.ResourceManager
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.entity.passive.coven.CovenQuest
import net.syvatro.witchery.entity.passive.coven.CovenQuestSerializer
import net.syvatro.witchery.registry.WitcheryRegistry
import org.apache.logging.log4j.LogManager

object CovenQuestManager : JsonReloadListener(GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create(), "coven_quests") {
    private val LOGGER = LogManager.getLogger("witchery/${CovenQuestManager::class.simpleName}")

    var registry = WitcheryRegistry<ResourceLocation, CovenQuest>()
        private set

    override fun apply(value: Map<ResourceLocation, JsonElement>, resourceManager: ResourceManager) {
        // A new registry replaces the old one instead of clearing it, so code still holding the
        // previous instance keeps its old quests.
        registry = WitcheryRegistry()

        for ((id, element) in value) {
            try {
                val json = JsonUtils.func_151210_l(element, "top element")

                if (json.size() == 0) {
                    continue
                }

                registry[id] = deserializeQuest(json)
            } catch (exception: RuntimeException) {
                LOGGER.error("Parsing error loading coven quest $id", exception)
            }
        }

        LOGGER.info("Loaded ${registry.size} coven witch quests")
    }

    private fun deserializeQuest(json: JsonObject): CovenQuest {
        val s = JsonUtils.func_151200_h(json, "type")
        // An unknown type id throws JsonSyntaxException, which apply catches and logs.
        val serializer = CovenQuestSerializer.REGISTRY[ResourceLocation(s)] ?: throw JsonSyntaxException("Invalid or unsupported coven quest type '$s'")
        return serializer.read(json)
    }
}

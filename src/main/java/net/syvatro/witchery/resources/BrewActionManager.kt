/*
 * Loads brew actions from the "brewing" data JSON on each resource reload into a map by ItemKey
 * and into per-serializer lists that leave out secret actions. Each file picks a
 * BrewActionSerializer by its "type", and shared fields such as yield modifier and nullifiers are
 * applied afterwards. The whole set is then sent to clients, where deserializeBrewActions rebuilds
 * both maps from the packet.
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
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.brewing.action.BrewAction
import net.syvatro.witchery.brewing.action.BrewActionSerializer
import net.syvatro.witchery.brewing.action.effect.BrewEffect
import net.syvatro.witchery.brewing.action.effect.BrewEffectSerializer
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.resources.PacketUpdateBrewActions
import org.apache.logging.log4j.LogManager

object BrewActionManager : JsonReloadListener(GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create(), "brewing") {
    private val LOGGER = LogManager.getLogger("witchery/${BrewActionManager::class.simpleName}")

    /**
     * Holds only non-hidden actions, so getActions(type) never returns secret ones.
     */
    private val types = HashMap<BrewActionSerializer<*>, MutableList<BrewAction>>()
    private val actions = HashMap<ItemKey, BrewAction>()

    override fun apply(value: Map<ResourceLocation, JsonElement>, resourceManager: ResourceManager) {
        types.clear()
        actions.clear()

        for ((id, element) in value) {
            try {
                val json = JsonUtils.func_151210_l(element, "top element")

                if (json.size() == 0) {
                    continue
                }

                val (item, key) = ItemKey.deserialize(json["item"].asString)

                // A null key means the item id did not resolve, so the file is skipped at info
                // level rather than logged as an error.
                if (key == null) {
                    LOGGER.info("Brew action $id will be ignored as $item is not a valid item.")
                    continue
                }

                val action = deserializeAction(key, json["power_cost"]?.asInt ?: 0, json)

                (json["yield_modifier"] ?: json["yelid_modifier"])?.let {
                    // yield_modifier takes precedence, and yelid_modifier is read only when it is
                    // absent; with neither, the action keeps whatever yield modifier the
                    // serializer gave it.
                    action.yieldModifier = it.asInt
                }

                json.getAsJsonArray("nullifiers")?.let { actions ->
                    actions.forEach {
                        ItemKey.deserialize(it.asString).second?.let(action.nullifiers::add)
                    }
                }

                val secret = json["secret"]

                // Secret actions are kept by key but left out of the per-type lists
                if (secret != null && secret.asBoolean) {
                    action.hidden = true
                } else {
                    types.computeIfAbsent(action.serializer) { ArrayList() }.add(action)
                }

                actions[action.key] = action
            } catch (exception: RuntimeException) {
                LOGGER.error("Parsing error loading brew action $id", exception)
            }
        }

        LOGGER.info("Loaded ${actions.size} brew actions")

        // Sent after every reload, hidden actions included; their hidden flag lets the client keep
        // them out of its per-type lists.
        WitcheryNetworkChannel.sendToAll(PacketUpdateBrewActions(this.actions.values))
    }

    fun getActions() = actions.values

    /**
     * Asking for a serializer with no actions stores and returns a new empty list. The unchecked
     * cast relies on each list being keyed by its actions' own serializer.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : BrewAction> getActions(type: BrewActionSerializer<T>) = types.computeIfAbsent(type) { ArrayList() } as List<T>

    fun getAction(key: ItemKey) = actions[key]

    /**
     * Does nothing outside the client. A repeated key throws after the earlier actions are already
     * stored, so the maps are left partly filled.
     */
    fun deserializeBrewActions(newActions: Iterable<BrewAction>) {
        if (WitcheryResurrected.isClient()) {
            types.clear()
            actions.clear()

            for (action in newActions) {
                val previous = actions.put(action.key, action)

                if (previous == null) {
                    if (!action.hidden) {
                        types.computeIfAbsent(action.serializer) { ArrayList() }.add(action)
                    }
                } else {
                    throw IllegalStateException("Duplicate brew action ignored with key ${action.key}")
                }
            }
        }
    }

    /**
     * The type string becomes a ResourceLocation looked up in the serializer registry; an unknown
     * id throws JsonSyntaxException, which apply catches and logs.
     */
    private fun deserializeAction(key: ItemKey, power: Int, json: JsonObject): BrewAction {
        val s = JsonUtils.func_151200_h(json, "type")
        val serializer = BrewActionSerializer.REGISTRY[ResourceLocation(s)] ?: throw JsonSyntaxException("Invalid or unsupported brew action type '$s'")
        return serializer.read(key, power, json)
    }

    fun deserializeEffect(json: JsonObject): BrewEffect {
        val s = JsonUtils.func_151200_h(json, "effect")
        val serializer = BrewEffectSerializer.REGISTRY[ResourceLocation(s)] ?: throw JsonSyntaxException("Invalid or unsupported brew effect type '$s'")
        // The four text keys are assigned after read, so an absent key sets its field to null even
        // if the serializer had filled it.
        return serializer.read(json).apply {
            nameKey = json["name_key"]?.asString
            descriptionKey = json["description_key"]?.asString
            invertedNameKey = json["inverted_name_key"]?.asString
            invertedDescriptionKey = json["inverted_description_key"]?.asString
        }
    }
}

/*
 * Loads creature form stat definitions from the "creature_form_stats" JSON data on each resource
 * reload and indexes each one either by creature form or by creature trait type. Each JSON object
 * becomes one CreatureForm.Stats holding size, movement, ability flags, an optional holdable-item
 * ingredient and per-level stat modifier maps. After parsing, both maps are broadcast to all
 * clients, and deserializeStats installs maps received from elsewhere in place of the current
 * ones.
 */
package net.syvatro.witchery.resources

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException

import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap

import net.minecraft.resources.JsonReloadListener
import net.minecraft.resources.ResourceManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.resources.PacketUpdateAlternateFormStats
import net.syvatro.witchery.transformation.CreatureForm
import net.syvatro.witchery.transformation.CreatureFormStatType
import net.syvatro.witchery.transformation.CreatureTraitType
import org.apache.logging.log4j.LogManager
import net.syvatro.witchery.util.parseIngredient

object CreatureFormStatManager : JsonReloadListener(
    GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create(), "creature_form_stats"
) {
    private val LOGGER = LogManager.getLogger("witchery/${CreatureFormStatManager::class.simpleName}")

    /**
     * Stats that apply to a trait type, filled only from entries that name a trait but no form.
     */
    var byTrait = mutableMapOf<CreatureTraitType<*>, CreatureForm.Stats>()
        private set

    var byForm = mutableMapOf<CreatureForm, CreatureForm.Stats>()
        private set

    /**
     * Looking up a form with no loaded entry inserts a fresh default Stats into byForm, so later
     * reads of that form return the same object.
     */
    val CreatureForm.stats: CreatureForm.Stats
        get() = byForm.computeIfAbsent(this) { CreatureForm.Stats() }

    override fun apply(
        value: Map<ResourceLocation, JsonElement>,
        resourceManager: ResourceManager
    ) {
        // New maps are built instead of clearing the old ones, so maps already handed to an
        // earlier packet or installed through deserializeStats are never mutated here.
        byForm = mutableMapOf()
        byTrait = mutableMapOf()
        for ((key, element) in value) {
            try {
                val json = element.asJsonObject

                // An empty JSON object produces no entry, is not logged, and is not counted.
                if (json.size() == 0) continue

                val formStats = CreatureForm.Stats()

                val form = json["form"]
                    ?.asString
                    ?.let { CreatureForm.REGISTRY.get(ResourceLocation(it)) }

                val trait = json["trait"]
                    ?.asString
                    ?.let { CreatureTraitType.REGISTRY.get(ResourceLocation(it)) }

                // At least one of 'form' or 'trait' must be present; otherwise the file is
                // rejected and logged below.
                if (form == null && trait == null) {
                    throw JsonSyntaxException("Form stats for $key are invalid. If 'form' is not specified then 'trait' is required.")
                }

                formStats.creatureTraitType = trait

                // Each optional key overwrites its Stats field only when present, so absent keys
                // keep the defaults from CreatureForm.Stats().
                json["width"]?.let {
                    formStats.width = it.asFloat
                }

                json["height"]?.let {
                    formStats.height = it.asFloat
                }

                json["step_height"]?.let {
                    formStats.stepHeight = it.asFloat
                }

                json["eye_height"]?.let {
                    formStats.eyeHeight = it.asFloat
                }

                json["reflection_damage"]?.let {
                    formStats.reflectionDamage = it.asDouble
                }

                json["flying"]?.let {
                    formStats.canFly = it.asBoolean
                }

                json["howling"]?.let {
                    formStats.canHowl = it.asBoolean
                }

                json["holdable_item"]?.let {
                    formStats.holdableItem = parseIngredient(it)
                }

                json["wears_armor"]?.let {
                    formStats.wearsArmor = it.asBoolean
                }

                // Each entry maps stat types to modifiers for a given level; "level" itself is not a stat
                json.getAsJsonArray("stats")?.forEach { statMap ->
                    val jsonMap = statMap.asJsonObject
                    val map = Object2FloatOpenHashMap<CreatureFormStatType>()

                    jsonMap.entrySet()
                        .filter { it.key != "level" }
                        .forEach {
                            map[CreatureFormStatType.REGISTRY.get(it.key)] = it.value.asFloat
                        }

                    // An entry with no "level" key is stored at level 0, and a later entry with
                    // the same level replaces an earlier one, e.g. two entries at level 2 leave
                    // only the second map.
                    formStats.statModifiers[jsonMap["level"]?.asInt ?: 0] = map
                }

                when {
                    // 'form' wins when both keys are given, so such an entry goes only into byForm
                    // while still carrying its trait type.
                    form != null -> byForm[form] = formStats
                    trait != null -> {
                        formStats.creatureTraitType = trait
                        byTrait[trait] = formStats
                    }
                    else -> throw NullPointerException()
                }
            } catch (exception: RuntimeException) {
                // Any runtime failure drops only this file; the remaining files still load.
                LOGGER.error("Couldn't parse creature form stats $key", exception)
            }
        }

        LOGGER.info("Loaded ${byForm.size + byTrait.size} creature form stats")
        WitcheryNetworkChannel.sendToAll(PacketUpdateAlternateFormStats(byForm, byTrait))
    }

    /**
     * The given maps are stored by reference, so later changes the caller makes to them are
     * visible through byForm and byTrait.
     */
    fun deserializeStats(formMap: MutableMap<CreatureForm, CreatureForm.Stats>, traitMap: MutableMap<CreatureTraitType<*>, CreatureForm.Stats>) {
        byForm = formMap
        byTrait = traitMap
    }
}

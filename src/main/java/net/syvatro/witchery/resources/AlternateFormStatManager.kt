/*
 * Loads stats for every registered alternate form from JSON resources during a resource reload,
 * then publishes them. prepare builds a new map by reading one file per registry key and filling a
 * Stats object only from the fields that file contains. apply then replaces the shared stats
 * property with that map and sends it out through the network channel. Code reading stats keeps
 * seeing the previous map until apply swaps in the new one.
 */
package net.syvatro.witchery.resources

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap
import java.io.IOException
import java.io.InputStreamReader
import net.minecraft.init.Items
import net.minecraft.resources.ReloadListener
import net.minecraft.resources.ResourceManager
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.resources.PacketUpdateAlternateFormStats
import net.syvatro.witchery.transformation.AlternateForm
import net.syvatro.witchery.transformation.AlternateForm.Stats
import net.syvatro.witchery.transformation.AlternateFormStatType
import net.syvatro.witchery.transformation.TransformationType
import net.syvatro.witchery.registry.RegistryWrappers
import org.apache.logging.log4j.LogManager

object AlternateFormStatManager : ReloadListener<MutableMap<AlternateForm, Stats>>() {
    /**
     * The same Gson instance parses every file; pretty printing and HTML escaping only change
     * Gson's output, not what it reads.
     */
    private val GSON: Gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
    private val LOGGER = LogManager.getLogger("witchery/${AlternateFormStatManager::class.simpleName}")

    /**
     * Starts empty, so lookups made before the first reload find no stats. The setter is internal,
     * so code outside the module cannot replace the map.
     */
    var stats = mapOf<AlternateForm, Stats>()
        internal set

    override fun prepare(resourceManager: ResourceManager): MutableMap<AlternateForm, Stats> {
        val statMap = mutableMapOf<AlternateForm, Stats>()

        // The file path comes from the registry key, not from the form: a key ns:bat reads
        // ns:alternate_forms/bat.json.
        for ((key, visualType) in AlternateForm.REGISTRY) {
            val location = ResourceLocation(key.namespace, "alternate_forms/${key.path}.json")

            // A RuntimeException or IOException while reading one form is logged and skips only
            // that form. It then gets no entry in the map.
            try {
                resourceManager.getResource(location).use { resource ->
                    InputStreamReader(resource.inputStream).use { reader ->
                        val data = GSON.fromJson(reader, JsonObject::class.java)
                        // Any field that is missing from the JSON keeps whatever default Stats
                        // gives it.
                        val stats = Stats()

                        if (data.has("transformation")) {
                            stats.transformationType = TransformationType.REGISTRY.get(
                                    ResourceLocation(
                                            data["transformation"].asString
                                    )
                            )
                        }

                        if (data.has("width")) {
                            // The Gson as* getters throw RuntimeExceptions when a value has the
                            // wrong JSON type. The catch below handles that, so one bad field
                            // drops the whole form, not just that field.
                            stats.width = data["width"].asFloat
                        }

                        if (data.has("height")) {
                            stats.height = data["height"].asFloat
                        }

                        if (data.has("step_height")) {
                            stats.stepHeight = data["step_height"].asFloat
                        }

                        if (data.has("eye_height")) {
                            stats.eyeHeight = data["eye_height"].asFloat
                        }

                        if (data.has("reflection_damage")) {
                            stats.reflectionDamage = data["reflection_damage"].asDouble
                        }

                        if (data.has("flying")) {
                            stats.canFly = data["flying"].asBoolean
                        }

                        if (data.has("howling")) {
                            stats.canHowl = data["howling"].asBoolean
                        }

                        if (data.has("holdable_item")) {
                            // An item id that is not in the registry falls back to Items.AIR, so
                            // holdableItem is never null when this key is present.
                            stats.holdableItem = RegistryWrappers.ITEMS.get(ResourceLocation(data["holdable_item"].asString)) ?: Items.AIR
                        }

                        if (data.has("wears_armor")) {
                            stats.wearsArmor = data["wears_armor"].asBoolean
                        }

                        if (data.has("stats")) {
                            // Each entry holds stat modifiers for one level; "level" itself is not a stat type
                            for (statElement in data.getAsJsonArray("stats")) {
                                val modifiers = statElement.asJsonObject
                                stats.statModifiers[
                                    if (modifiers.has("level")) {
                                        modifiers["level"].asInt
                                    } else {
                                        // An entry without "level" is stored under level 0. If two
                                        // entries share a level, the later one replaces the
                                        // earlier:
                                        // [{"level":1,"speed":0.2},{"level":1,"speed":0.5}] leaves
                                        // level 1 holding only speed 0.5.
                                        0
                                    }
                                ] = Object2FloatOpenHashMap<AlternateFormStatType>().apply {
                                    for ((type, valueElement) in modifiers.entrySet()) {
                                        if (type != "level") {
                                            // Every remaining key is looked up by name in the stat
                                            // type registry, and its value must be numeric.
                                            this[AlternateFormStatType.REGISTRY[type]] = valueElement.asFloat
                                        }
                                    }
                                }
                            }
                        }

                        // This line runs only after every field has parsed, so a form that fails
                        // never gets a partly filled entry.
                        statMap[visualType] = stats
                    }
                }
            } catch (exception: RuntimeException) {
                LOGGER.error("Couldn't parse alternate form stats $key from $location", exception)
            } catch (exception: IOException) {
                LOGGER.error("Couldn't read alternate form stats $key from $location", exception)
            }
        }

        return statMap
    }

    override fun apply(value: MutableMap<AlternateForm, Stats>, resourceManager: ResourceManager) {
        // This replaces the whole reference, so readers get either the old map or the new one,
        // never a mix of the two.
        stats = value
        LOGGER.info("Loaded {} alternate form stats", stats.size)
        // The full map is sent again after every reload, not just the forms that changed.
        WitcheryNetworkChannel.sendToAll(PacketUpdateAlternateFormStats(stats))
    }
}

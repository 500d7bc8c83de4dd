/*
 * Loads rite definitions from JSON files in the "rites" data folder on each resource reload. Each
 * file becomes a Rite with its sacrifices, conditions, circles, translation keys and effects, and
 * the rites are kept in lookup maps by id, by group and in sorted order. apply clears all state
 * and parses every file on its own, so one bad file is logged and skipped. Only then does it link
 * the left and right sorting neighbours, sort, group, and broadcast the grouped map in
 * PacketUpdateRites. updateRites rebuilds the id map and the sorted set from such a grouped map,
 * while effects live apart in riteEffects and are read through the effects extension property.
 */
package net.syvatro.witchery.resources

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException

import java.util.function.BiFunction
import java.util.Locale

import net.minecraft.resources.JsonReloadListener
import net.minecraft.resources.ResourceManager
import net.minecraft.server.MinecraftServer
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.network.resources.PacketUpdateRites
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.rite.ConflictResult
import net.syvatro.witchery.rite.Rite
import net.syvatro.witchery.rite.RiteConditions
import net.syvatro.witchery.rite.CONFLICT_REGISTRY
import net.syvatro.witchery.rite.RitualCircle
import net.syvatro.witchery.rite.effect.RiteEffect
import net.syvatro.witchery.rite.sacrifice.RiteSacrifice
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger
import net.syvatro.witchery.util.globalServer

/**
 * The Gson instance pretty-prints and does no HTML escaping; the inherited reload logic calls
 * apply with one JsonElement per file found under "rites".
 */
object RiteManager : JsonReloadListener(GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create(), "rites") {
    private val LOGGER: Logger = LogManager.getLogger("witchery/" + RiteManager::class.simpleName)

    /**
     * Keyed by the id with the group removed, so files in different groups with the same remaining
     * path share a key, and the one stored last replaces the other.
     */
    val riteMap: MutableMap<ResourceLocation, Rite> = mutableMapOf()
    var byGroup: MutableMap<ResourceLocation, MutableList<Rite>> = mutableMapOf()
        private set

    /**
     * A var because updateRites swaps in a new set; rites returns this same live set, not a copy.
     */
    private var sortedRites: MutableSet<Rite> = sortedSetOf()
    val rites: Set<Rite>
        get() = sortedRites

    private val riteEffects = hashMapOf<Rite, List<RiteEffect>>()
    /**
     * A rite with no stored effects gets an empty list, which computeIfAbsent also stores in
     * riteEffects.
     */
    val Rite.effects: List<RiteEffect>
        get() = riteEffects.computeIfAbsent(this) { emptyList() }

    override fun apply(
        value: Map<ResourceLocation, JsonElement>,
        resourceManager: ResourceManager
    ) {
        riteMap.clear()
        byGroup.clear()
        sortedRites.clear()
        riteEffects.clear()

        // Holds each parsed rite with its unresolved left and right sorting ids, so a rite may
        // name one from a file parsed later; inside apply it shadows the rites property.
        val rites = hashMapOf<Rite, Pair<ResourceLocation?, ResourceLocation?>>()
        for ((key, element) in value) {
            try {
                // An empty object gives no rite and is skipped silently; a non-object element
                // throws here and is logged by the catch below.
                if (element.asJsonObject.size() == 0) {
                    continue
                }
                // The first directory of the path is the rite's group, the rest is its id
                val path = key.func_110623_a()
                val sepIndex = path.indexOf("/")
                if (sepIndex == -1) {
                    throw JsonSyntaxException("Rite $key could not be loaded as it does not have a group(Rites need to be put into sub-directories.)")
                }
                // For key witchery:curses/blight, sepIndex is 6, so id becomes witchery:blight and
                // group becomes witchery:curses, both keeping the namespace.
                val id = ResourceLocation(key.func_110624_b(), key.func_110623_a().substring(sepIndex + 1))
                val group = ResourceLocation(key.func_110624_b(), key.func_110623_a().substring(0, sepIndex))
                val json = JsonUtils.func_151210_l(element, "top element")
                var skip = false
                // Every entry is checked even after one reports CONFLICTS. An unknown key or an
                // ERROR result aborts the whole file through the catch, while CONFLICTS only marks
                // the file to be skipped, with an info log.
                json.getAsJsonObject("conflicts")?.entrySet()?.forEach { (key, value) ->
                    @Suppress("UNCHECKED_CAST")
                    val deserializer = CONFLICT_REGISTRY[ResourceLocation(key)]
                        as? BiFunction<JsonElement, MinecraftServer, ConflictResult>
                        ?: throw JsonSyntaxException("Conflict key $key is unknown.")
                    val result = deserializer.apply(value, globalServer)
                    when (result.type) {
                        ConflictResult.Type.CONFLICTS -> {
                            LOGGER.info("Skipping rite $id; ${result.error}")
                            skip = true
                        }
                        ConflictResult.Type.ERROR -> throw JsonSyntaxException("Rite $id has an invalid conflict configuration; ${result.error}")
                        ConflictResult.Type.VALID -> {}
                    }
                }
                if (skip) {
                    continue
                }

                val recipes = json.getAsJsonObject("sacrifices")

                // result may be one effect or an array of them; both become a list, and an empty
                // array gives no effects.
                val result = json.get("result").run {
                    if (isJsonArray) {
                        asJsonArray.map {
                            parseEffect(it)
                        }
                    } else {
                        listOf(parseEffect(this))
                    }
                }

                val rite = Rite(
                    id,
                    group,
                    json.get("hidden")?.asBoolean == true
                )

                // Every serializer reads the same sacrifices object, and a sacrifice is added only
                // when the serializer returns non-null.
                for (type in RiteSacrifice.SacrificeSerializer.SERIALIZERS) {
                    type.read(recipes)?.let(rite.sacrifices::add)
                }

                json.getAsJsonArray("conditions")?.forEach {
                    rite.conditions.add(RiteConditions.parse(it.asJsonObject))
                }

                json.getAsJsonArray("circles")?.forEach { circleObject ->
                    circleObject.asJsonObject.run {
                        val glyph = get("glyph").asString
                        val size = get("size").asInt

                        // Size is raised to at least 1 and then doubled, so 0 or 1 gives 2 and 3
                        // gives 6; a null block lookup makes the !! throw and drops the rite.
                        rite.circles.add(
                            RitualCircle.get(
                                RegistryWrappers.BLOCKS[ResourceLocation(glyph)]!!,
                                size.coerceAtLeast(1) * 2
                            )
                        )
                    }
                }

                // A value such as "by_inference" is upper-cased with the root locale before
                // valueOf. An absent field means BY_INFERENCE, and an unknown name throws
                // IllegalArgumentException, which skips the file.
                fun getKeyType(prefix: String, obj: JsonObject): Rite.TranslationKeyType {
                    return obj.get("${prefix}_type")?.asString
                        ?.toUpperCase(Locale.ROOT)
                        ?.let(Rite.TranslationKeyType::valueOf)
                        ?: Rite.TranslationKeyType.BY_INFERENCE
                }

                val nameKeyType = getKeyType("name", json)
                val descriptionKeyType = getKeyType("description", json)

                rite.nameKey = nameKeyType.read(nameKeyType, "name", json)
                rite.descriptionKey = descriptionKeyType.read(descriptionKeyType, "description", json)

                riteMap[id] = rite
                riteEffects[rite] = result

                // left and right are optional rite ids; a missing one leaves that side null.
                val sorting = json.get("sorting")?.asJsonObject
                rites[rite] = sorting?.get("left")?.asString?.let(::ResourceLocation) to
                    sorting?.get("right")?.asString?.let(::ResourceLocation)
            } catch (exception: RuntimeException) {
                // Catching RuntimeException covers Gson, JsonSyntaxException and enum lookup
                // failures, so a broken file is logged and the loop moves on.
                LOGGER.error("Parsing error loading rite $key", exception)
            }
        }

        // An id that names no loaded rite resolves to null instead of failing.
        for ((rite, other) in rites) {
            rite.left = other.first?.let(riteMap::get)
            rite.right = other.second?.let(riteMap::get)
        }

        // Insertion comes after linking, so each rite already has its final neighbours when the
        // set places it.
        for (rite in rites.keys) {
            sortedRites.add(rite)
        }

        // Walking the sorted set makes each group's list follow the global order.
        for (rite in sortedRites) {
            byGroup.computeIfAbsent(rite.group) { mutableListOf() }.add(rite)
        }

        LOGGER.info("Loaded ${sortedRites.size} rites")

        // Sent only once byGroup holds every loaded rite, so the packet carries the final
        // grouping.
        WitcheryNetworkChannel.sendToAll(PacketUpdateRites(byGroup))
    }

    /**
     * Overwrites any stored effects. updateRites never touches riteEffects, so rites arriving that
     * way get effects only through this call, or else an empty list.
     */
    internal fun setEffects(rite: Rite, effects: List<RiteEffect>) {
        riteEffects[rite] = effects
    }

    /**
     * A bare string is wrapped as an object whose only property is type, while an object must
     * carry its own type field. Either way, the deserializer registered for that type id receives
     * the object.
     */
    private fun parseEffect(effect: JsonElement): RiteEffect {
        val (json, type) =
            if (effect.isJsonObject) {
                val json = effect.asJsonObject
                json to json["type"]?.asString
            } else {
                val json = JsonObject()
                val type = effect.asString
                json.addProperty("type", type)
                json to type
            }

        // A missing type, or one with no registered deserializer, throws JsonSyntaxException,
        // which apply logs while it skips the rite.
        @Suppress("FoldInitializerAndIfToElvis")
        return if (type == null)
            throw JsonSyntaxException("Unknown rite effect type $type")
        else {
            val deserializer = RiteEffect.DESERIALIZER_REGISTRY[ResourceLocation(type)] ?: throw JsonSyntaxException("Unknown rite effect type $type")

            deserializer(json)
        }
    }

    /**
     * Rebuilds riteMap and sortedRites from the grouped map and then keeps that map itself as
     * byGroup. Unlike apply, it leaves riteEffects and the left and right links as they are.
     */
    internal fun updateRites(map: MutableMap<ResourceLocation, MutableList<Rite>>) {
        riteMap.clear()
        val set = sortedSetOf<Rite>()
        for ((_, rites) in map) {
            for (rite in rites) {
                set.add(rite)
                riteMap[rite.id] = rite
            }
        }
        byGroup = map
        sortedRites = set
    }
}

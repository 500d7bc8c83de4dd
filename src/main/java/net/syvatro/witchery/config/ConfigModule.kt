/*
 * Loads a per-module JSON config file, returns typed values from it, and writes it back when
 * something has changed. Callers pick a nested object with setCategory, then call get with a
 * default. A missing key is filled with that default, and ranged gets clamp stored values. While a
 * category is set, each get also records metadata in entries. GSON handles non-primitive values
 * through the TYPE_HANDLERS adapters, and update saves the whole root tree only when it is dirty
 * or forced.
 */
package net.syvatro.witchery.config

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import java.io.InputStreamReader
import java.io.PrintWriter
import java.lang.reflect.Type
import java.nio.file.Files
import java.nio.file.Paths
import java.util.function.Consumer
import net.minecraft.block.Block
import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityType
import net.minecraft.item.Item
import net.minecraft.world.biome.Biome
import net.minecraft.world.loot.conditions.StatePropertiesPredicate
import net.minecraftforge.fml.relauncher.Side
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.client.gui.config.Entry
import net.syvatro.witchery.client.gui.config.WitcheryGuiConfig
import net.syvatro.witchery.util.BlockStatePredicate
import net.syvatro.witchery.util.ElementWeight
import net.syvatro.witchery.world.dimension.WitcheryDimension

class ConfigModule(module: String) {
    /**
     * The path is relative to the process working directory, so the module name decides only the
     * file name.
     */
    private val file = Paths.get("./config/witchery/$module.json")
    /**
     * This starts as the root object, so gets made before any setCategory read and write top-level
     * keys.
     */
    private var category: JsonObject
    private var categoryName: String? = null
    private var hasChanged: Boolean = false
    val rootElement: JsonObject

    /**
     * The outer key is the category name and the inner key is the entry name. Nothing is recorded
     * before setCategory, because get skips recording while categoryName is null.
     */
    val entries = mutableMapOf<String, MutableMap<String, ConfigEntryMetadata>>()

    init {
        Files.createDirectories(file.parent)

        // An existing file whose top level is not a JSON object makes asJsonObject throw here.
        category = if (Files.exists(file)) {
            InputStreamReader(Files.newInputStream(file)).use {
                JsonParser().parse(it).asJsonObject
            }
        } else {
            // A new file is marked dirty so the first update writes it even if no value is ever
            // added.
            markDirty()
            JsonObject()
        }

        // rootElement and the initial category are the same object, so top-level writes land in
        // the saved tree.
        rootElement = category
    }

    companion object {
        @JvmField
        val TYPE_HANDLERS = mapOf(
            Boolean::class to BooleanTypeHandler,
            Float::class to FloatingPointTypeHandler(0f),
            Double::class to FloatingPointTypeHandler(0.0),
            Block::class to BlockTypeHandler,
            Item::class to ItemTypeHandler,
            Biome::class to BiomeTypeHandler,
            EntityType::class to EntitiesTypeHandler,
            WitcheryDimension::class to DimensionTypeHandler,
            StatePropertiesPredicate::class to PropertiesPredicateTypeHandler,
            IBlockState::class to BlockStateTypeHandler,
            BlockStatePredicate::class to StatePredicateTypeHandler,
            ElementWeight::class to ElementWeightTypeHandler
        )

        val GSON: Gson = GsonBuilder().setPrettyPrinting().apply {
            // Each handler's adapter also serves subclasses of its type
            for ((type, handler) in TYPE_HANDLERS) {
                // Handlers without an adapter register no factory, so Gson uses its default
                // handling for those types.
                if (handler.adapter != null) {
                    registerTypeAdapterFactory(object : TypeAdapterFactory {
                        override fun <T : Any> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T>? {
                            // For example, the Block factory answers for any subclass of Block and
                            // returns null for other types, which lets Gson try its next factory.
                            return if (type.java.isAssignableFrom(typeToken.rawType)) {
                                @Suppress("UNCHECKED_CAST")
                                handler.adapter as TypeAdapter<T>
                            } else {
                                null
                            }
                        }
                    })
                }
            }
        }.create()
    }

    /**
     * The anonymous TypeToken subclass keeps the full generic type of T, such as a List element
     * type, which erasure would otherwise lose.
     */
    inline fun <reified T : Any> get(name: String, def: T, changeLevel: ChangeLevel = ChangeLevel.IMMEDIATE, side: Side = Side.SERVER): T =
            get(name, def, object : TypeToken<T>() {}, changeLevel, side)

    operator fun <T : Any> get(name: String, def: T, typeToken: TypeToken<T>, changeLevel: ChangeLevel, side: Side): T {
        // On a non-client side, a client entry returns its default without reading, adding or
        // recording anything.
        if (side.isClient && !WitcheryResurrected.isClient()) {
            return def
        }

        // Asking for the same name again in the same category replaces its metadata.
        categoryName?.let { entries[it] }?.put(name, ConfigEntryMetadata(null, def, typeToken.type, changeLevel, side))
        return getElement(name, def, typeToken)
    }

    inline fun <reified T : Comparable<T>> get(name: String, min: T, max: T, def: T, changeLevel: ChangeLevel = ChangeLevel.IMMEDIATE, side: Side = Side.SERVER): T =
            get(name, min, max, def, object : TypeToken<T>() {}, changeLevel, side)

    operator fun <T : Comparable<T>> get(name: String, min: T, max: T, def: T, typeToken: TypeToken<T>, changeLevel: ChangeLevel, side: Side): T {
        if (side.isClient && !WitcheryResurrected.isClient()) {
            return def
        }

        categoryName?.let { entries[it] }?.put(name, ConfigEntryMetadata(min..max, def, typeToken.type, changeLevel, side))
        val originalValue = getElement(name, def, typeToken)
        // Out-of-range values are clamped and the corrected value is written back
        val value = when {
            originalValue > max -> max
            originalValue < min -> min
            else -> originalValue
        }

        if (value != originalValue) {
            add(name, value)
        }
        return value
    }


    /**
     * The runtime type of def picks the matching JsonElement accessor for primitives and String.
     * Other types go through GSON with the token's full type.
     */
    private fun <T> getElement(name: String, def: T, type: TypeToken<T>): T {
        return if (category.has(name)) {
            @Suppress("UNCHECKED_CAST")
            when (def) {
                is Int -> category[name].asInt
                is Long -> category[name].asLong
                is Short -> category[name].asShort
                is Byte -> category[name].asByte
                is Double -> category[name].asDouble
                is Float -> category[name].asFloat
                is Boolean -> category[name].asBoolean
                is String -> category[name].asString
                else -> GSON.fromJson<T?>(category[name], type.type)
            } as T
        } else {
            add(name, def)
            def
        }
    }

    /**
     * Numbers, booleans and strings are stored as JSON primitives. Any other value is converted
     * with GSON, so the registered adapters apply.
     */
    private fun add(name: String, value: Any?) {
        when (value) {
            is Number -> category.addProperty(name, value)
            is Boolean -> category.addProperty(name, value)
            is String -> category.addProperty(name, value)
            else -> category.add(name, GSON.toJsonTree(value))
        }

        markDirty()
    }

    /**
     * Categories are looked up only on rootElement, so they do not nest. A non-object value under
     * that name makes asJsonObject throw.
     */
    fun setCategory(name: String) {
        categoryName = name
        entries.computeIfAbsent(name) { mutableMapOf() }

        val element = rootElement.get(name)
        category = if(element != null) {
            element.asJsonObject
        } else {
            val obj = JsonObject()
            rootElement.add(name, obj)
            obj
        }
    }

    fun markDirty() {
        hasChanged = true
    }

    @JvmOverloads
    fun update(force: Boolean = false) {
        if (hasChanged || force) {
            hasChanged = false

            // The whole root tree is serialized, not just the current category, and it replaces
            // the file's contents.
            PrintWriter(Files.newOutputStream(file)).use { it.println(GSON.toJson(rootElement)) }
        }
    }

    /**
     * range is null for entries that come from the unranged get.
     */
    class ConfigEntryMetadata(val range: ClosedRange<*>?, val defaultValue: Any?, val type: Type, val changeLevel: ChangeLevel, val side: Side)

    enum class ChangeHandling {
        NONE, DATA, WORLD, GAME
    }

    /**
     * gameRestart is true only for RECIPE_DATA, WORLD_DATA and RESTART_GAME.
     */
    enum class ChangeLevel(internal val gameRestart: Boolean) {
        IMMEDIATE(false),
        RELOADABLE_DATA(false),
        RECIPE_DATA(true),
        WORLD_DATA(true),
        RESTART_GAME(true)
    }

    /**
     * Every member has a default. name uses toString, createEntry and defaultValue return null,
     * and a null adapter means no Gson factory is registered for the type.
     */
    interface TypeHandler<T> {
        @JvmDefault
        fun name(value: T) = value.toString()

        @JvmDefault
        fun createEntry(parent: WitcheryGuiConfig, element: JsonElement, consumer: Consumer<JsonElement>, metadata: ConfigEntryMetadata): Entry<*>? = null

        @JvmDefault
        val defaultValue: T? get() = null
        @JvmDefault
        val adapter: TypeAdapter<T>? get() = null
    }
}

/*
 * Lets config options hold a BlockStatePredicate: a block together with a predicate on its state
 * properties, written as one JSON object.
 */
package net.syvatro.witchery.config

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import net.minecraft.init.Blocks
import net.minecraft.util.ResourceLocation
import net.minecraft.world.loot.conditions.StatePropertiesPredicate
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.util.BlockStatePredicate

/**
 * Kept as {"block": id, "properties": {...}}; the properties may be left out, and an unknown
 * block reads as air.
 */
object StatePredicateTypeHandler : ConfigModule.TypeHandler<BlockStatePredicate> {
    override val defaultValue: BlockStatePredicate
        get() = BlockStatePredicate(Blocks.AIR)

    override val adapter: TypeAdapter<BlockStatePredicate> = object : TypeAdapter<BlockStatePredicate>() {
        override fun write(output: JsonWriter, value: BlockStatePredicate) {
            // The properties are written even when the predicate has none.
            Streams.write(JsonObject().apply {
                addProperty("block", RegistryWrappers.BLOCKS.getKey(value.block).toString())
                add("properties", value.properties.toJsonElement())
            }, output)
        }

        override fun read(input: JsonReader): BlockStatePredicate {
            // The whole value is parsed at once. asJsonObject throws when the value is not a JSON
            // object, and a missing "block" key fails on the null element.
            val json = JsonParser().parse(input).asJsonObject
            // The id is looked up in the blocks registry, and an unknown one falls back to air
            // rather than failing the read.
            val block = RegistryWrappers.BLOCKS[ResourceLocation(json["block"].asString)] ?: Blocks.AIR
            return BlockStatePredicate(block, StatePropertiesPredicate.deserializeProperties(json["properties"]))
        }
    }

    /**
     * The name is the block id alone when the properties' JSON is not an object or is empty.
     * Otherwise the id is followed directly by that JSON, for example minecraft:wheat{"age":"7"}.
     */
    override fun name(value: BlockStatePredicate) = RegistryWrappers.BLOCKS.getKey(value.block).toString() + value.properties.toJsonElement().let { if (it.isJsonObject && it.asJsonObject.size() > 0) it.toString() else "" }
}

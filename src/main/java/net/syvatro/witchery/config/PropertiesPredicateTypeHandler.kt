/*
 * Lets config options hold a block-state properties predicate, written and read as a single JSON
 * element.
 */
package net.syvatro.witchery.config

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import net.minecraft.world.loot.conditions.StatePropertiesPredicate

/**
 * Kept in the JSON form of a loot table's block state properties.
 */
object PropertiesPredicateTypeHandler : ConfigModule.TypeHandler<StatePropertiesPredicate> {
    /**
     * Computed on each access; it is the empty predicate.
     */
    override val defaultValue: StatePropertiesPredicate
        get() = StatePropertiesPredicate.EMPTY

    override val adapter: TypeAdapter<StatePropertiesPredicate> = object : TypeAdapter<StatePropertiesPredicate>() {
        override fun write(output: JsonWriter, value: StatePropertiesPredicate) {
            Streams.write(value.toJsonElement(), output)
        }

        // Parses one whole JSON value from the stream and passes it to deserializeProperties, so
        // the reader ends just past that value.
        override fun read(input: JsonReader) = StatePropertiesPredicate.deserializeProperties(JsonParser().parse(input))
    }
}

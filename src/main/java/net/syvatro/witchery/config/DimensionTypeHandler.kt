/*
 * Lets config options hold a WitcheryDimension, written to JSON as its registry name and read back
 * through the dimensions registry.
 */
package net.syvatro.witchery.config

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import net.minecraft.world.DimensionType
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.world.dimension.WitcheryDimension
import net.syvatro.witchery.world.dimension.WrappingWitcheryDimension

/**
 * Dimensions are kept by name; a name no dimension has reads as the overworld.
 */
object DimensionTypeHandler : ConfigModule.TypeHandler<WitcheryDimension> {
    /**
     * Computed anew on each access through WrappingWitcheryDimension rather than stored.
     */
    override val defaultValue: WitcheryDimension?
        get() = WrappingWitcheryDimension[DimensionType.OVERWORLD]

    override val adapter: TypeAdapter<WitcheryDimension> = object : TypeAdapter<WitcheryDimension>() {
        override fun write(output: JsonWriter, value: WitcheryDimension) {
            output.value(RegistryWrappers.DIMENSIONS.getKey(value))
        }

        // A name the registry does not know reads as defaultValue, the overworld, instead of null.
        override fun read(input: JsonReader) = RegistryWrappers.DIMENSIONS[input.nextString()] ?: defaultValue
    }

    /**
     * A dimension that has no registry key is named by its toString instead.
     */
    override fun name(value: WitcheryDimension) = RegistryWrappers.DIMENSIONS.getKey(value) ?: value.toString()
}

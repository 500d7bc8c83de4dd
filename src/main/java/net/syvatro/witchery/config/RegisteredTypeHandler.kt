package net.syvatro.witchery.config

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.registry.RegistryWrapper

/**
 * A value kept in the config by its registry id; an id the registry does not know reads as the
 * default value.
 */
abstract class RegisteredTypeHandler<T : Any>(protected val registry: RegistryWrapper<ResourceLocation, T>) : ConfigModule.TypeHandler<T> {
    abstract override val defaultValue: T

    override val adapter: TypeAdapter<T> = object : TypeAdapter<T>() {
        override fun write(output: JsonWriter, value: T) {
            output.value(registry.getKey(value).toString())
        }

        override fun read(input: JsonReader) = registry[ResourceLocation(input.nextString())] ?: defaultValue
    }

    override fun name(value: T) = registry.getKey(value).toString()
}

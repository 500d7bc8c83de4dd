/*
 * Reads, writes and labels block-state config values. The Gson adapter stores a state as its
 * toString text and reads it back with parseBlockState. The default is air's default state.
 */
package net.syvatro.witchery.config

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.syvatro.witchery.client.gui.config.Entry
import net.syvatro.witchery.util.KotlinGenericWorkarounds
import net.syvatro.witchery.util.parseBlockState
object BlockStateTypeHandler : ConfigModule.TypeHandler<IBlockState> {
    override val adapter: TypeAdapter<IBlockState> = object : TypeAdapter<IBlockState>() {
        override fun write(output: JsonWriter, value: IBlockState) {
            output.value(value.toString())
        }

        override fun read(input: JsonReader) = parseBlockState(input.nextString())
    }

    override val defaultValue: IBlockState
        get() = Blocks.AIR.defaultState

    /**
     * Builds the block's simple form followed by bracketed non-default properties joined by
     * commas. For example, a state with two properties where only one differs gives
     * "name[key=value]". If a state has properties but none differ from the default, the result is
     * "name[]".
     */
    override fun name(value: IBlockState) = buildString {
        append(Entry.simpleForm(value.block))
        value.properties.let { properties ->
            if (properties.isNotEmpty()) {
                append('[')
                // Only list properties that differ from the block's default state
                append(value.properties.asSequence().filter { (key, propertyValue) ->
                    KotlinGenericWorkarounds.isChanged(value.block.defaultState, key, propertyValue)
                }.joinToString(",") { (key, value) ->
                    "${key.name}=${KotlinGenericWorkarounds.getName(key, value)}"
                })
                append(']')
            }
        }
    }
}

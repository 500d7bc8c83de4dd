package net.syvatro.witchery.mutation

import com.google.gson.JsonObject

import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.registry.WitcheryRegistry

/**
 * What a matched cell of a mutation pattern becomes when the mutating sprig is used.
 */
interface BlockReplacement {
    fun process(world: World, position: BlockPos)

    /**
     * Builds a replacement from its JSON object; the object's "type" names the serializer.
     */
    interface ReplacementSerializer {
        fun read(json: JsonObject): BlockReplacement

        companion object {
            @JvmField
            val REGISTRY = WitcheryRegistry<ResourceLocation, ReplacementSerializer>()
        }
    }
}

/*
 * A replacement that leaves the block as it is; match never adds it to a Match's list, and its
 * serializer ignores the JSON.
 */
package net.syvatro.witchery.mutation

import com.google.gson.JsonObject

import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

object PreserveBlockReplacement : BlockReplacement {
    override fun process(world: World, position: BlockPos) {
        // Leaves the block untouched
    }

    object Serializer : BlockReplacement.ReplacementSerializer {
        override fun read(json: JsonObject): PreserveBlockReplacement = PreserveBlockReplacement
    }
}

package net.minecraft.util

import net.minecraft.util.math.BlockPos

/**
 * A block position together with the id of its dimension.
 */
data class GlobalPos(val dimension: Int, val pos: BlockPos) {
    companion object {
        @JvmStatic
        fun of(dimension: Int, pos: BlockPos) = GlobalPos(dimension, pos)
    }
}

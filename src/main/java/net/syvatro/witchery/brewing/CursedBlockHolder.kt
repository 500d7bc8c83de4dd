/*
 * Keeps a private map from block positions to cursed-block tile entities.
 */
package net.syvatro.witchery.brewing

import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.block.entity.TileEntityCursedBlock

class CursedBlockHolder {
    private val map = mutableMapOf<BlockPos, TileEntityCursedBlock>()
}

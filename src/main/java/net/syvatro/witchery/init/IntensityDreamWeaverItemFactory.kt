/*
 * Maps a block to a new BlockDreamWeaver.WeaverItem through the nested WeaverItem constructor.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.block.BlockDreamWeaver

internal object IntensityDreamWeaverItemFactory : (Block) -> BlockDreamWeaver.WeaverItem {
    override fun invoke(block: Block) = BlockDreamWeaver.WeaverItem(block)
}

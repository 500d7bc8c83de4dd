/*
 * Maps a block to a new BlockDreamWeaver.WeaverItem, and the object keeps no state between calls.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.block.BlockDreamWeaver

internal object NightmaresDreamWeaverItemFactory : (Block) -> BlockDreamWeaver.WeaverItem {
    override fun invoke(block: Block) = BlockDreamWeaver.WeaverItem(block)
}

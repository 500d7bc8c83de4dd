/*
 * Builds a new BlockDreamWeaver.WeaverItem around the given block; the fleet-foot factory builds
 * the same item type.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.block.BlockDreamWeaver

object WitcheryBlocksFastingDreamWeaver : (Block) -> BlockDreamWeaver.WeaverItem {
    override fun invoke(block: Block): BlockDreamWeaver.WeaverItem = BlockDreamWeaver.WeaverItem(block)
}

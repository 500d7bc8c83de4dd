/*
 * Wraps the given block in a fresh BlockDreamWeaver.WeaverItem, the same construction as the
 * fasting dream weaver factory.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.block.BlockDreamWeaver

object WitcheryBlocksFleetFootDreamWeaver : (Block) -> BlockDreamWeaver.WeaverItem {
    override fun invoke(block: Block): BlockDreamWeaver.WeaverItem = BlockDreamWeaver.WeaverItem(block)
}

/*
 * Wraps the given block in a plain ItemBlock, creating a new one per call.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.minecraft.item.ItemBlock

internal object RegisterItemBlockFactory4 : (Block) -> ItemBlock {
    override fun invoke(block: Block): ItemBlock = ItemBlock(block)
}

/*
 * Wraps the given block in a new ItemWolfHead, serving as a (Block) -> item factory.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemWolfHead

internal object WolfHeadItemFactory : (Block) -> ItemWolfHead {
    override fun invoke(block: Block): ItemWolfHead = ItemWolfHead(block)
}

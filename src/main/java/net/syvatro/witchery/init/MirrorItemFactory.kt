/*
 * Turns a block into a new ItemMirror through the ItemMirror constructor.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemMirror

internal object MirrorItemFactory : (Block) -> ItemMirror {
    override fun invoke(block: Block) = ItemMirror(block)
}

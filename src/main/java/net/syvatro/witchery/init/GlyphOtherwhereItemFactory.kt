/*
 * Turns a block into its item by calling the ItemChalk constructor.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemChalk

internal object GlyphOtherwhereItemFactory : (Block) -> ItemChalk {
    override fun invoke(block: Block) = ItemChalk(block)
}

/*
 * Creates a new ItemChalk for the given block, exactly as the circle factory does.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemChalk

object WitcheryBlocksGlyphInfernal : (Block) -> ItemChalk {
    override fun invoke(block: Block): ItemChalk = ItemChalk(block)
}

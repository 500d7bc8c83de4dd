/*
 * Builds a new ItemChalk for the given block on every call.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemChalk

internal object GlyphRitualItemFactory : (Block) -> ItemChalk {
    override fun invoke(block: Block) = ItemChalk(block)
}

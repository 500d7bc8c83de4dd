/*
 * Builds the ItemCoffin for a block; the coffin registration passes this object to
 * WitcheryBlocks.register as its item factory.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemCoffin

object WitcheryBlocksCoffinsItem : (Block) -> ItemCoffin {
    override fun invoke(block: Block): ItemCoffin = ItemCoffin(block)
}

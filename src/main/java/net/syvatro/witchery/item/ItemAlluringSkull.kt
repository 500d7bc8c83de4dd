package net.syvatro.witchery.item

import net.minecraft.block.Block
import net.minecraft.item.ItemBlock
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * The item of the alluring skull block.
 */
class ItemAlluringSkull(block: Block) : ItemBlock(block) {
    init {
        creativeTab = WitcheryGeneralItems.TAB
    }
}

package net.syvatro.witchery.item

import net.minecraft.block.Block
import net.minecraft.item.ItemTallBlock
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * The item of one of the mod's doors: it places both halves.
 */
open class WitcheryItemDoor(block: Block) : ItemTallBlock(block) {
    init {
        creativeTab = WitcheryGeneralItems.TAB
    }
}

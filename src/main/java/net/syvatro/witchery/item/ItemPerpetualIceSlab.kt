package net.syvatro.witchery.item

import net.minecraft.block.Block
import net.minecraft.block.BlockSlab
import net.minecraft.item.ItemSlab
import net.syvatro.witchery.init.WitcheryBlocks

class ItemPerpetualIceSlab(block: Block) : ItemSlab(block, WitcheryBlocks.SNOW_SLAB as BlockSlab, WitcheryBlocks.SNOW_SLAB_DOUBLE as BlockSlab) {
    init {
        // One item form only, so metadata never selects a variant.
        hasSubtypes = false
    }
}

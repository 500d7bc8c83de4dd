/*
 * Slab item tied to the snow slab half and double blocks, with metadata subtypes turned off.
 */
package net.syvatro.witchery.item

import net.minecraft.block.Block
import net.minecraft.item.ItemSlab
import net.syvatro.witchery.init.WitcheryBlocks

class ItemSnowSlab(block: Block) : ItemSlab(block, WitcheryBlocks.SNOW_SLAB, WitcheryBlocks.SNOW_SLAB_DOUBLE) {
    init {
        hasSubtypes = false
    }
}

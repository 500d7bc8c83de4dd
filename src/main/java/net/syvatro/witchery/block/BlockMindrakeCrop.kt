package net.syvatro.witchery.block

import net.minecraft.entity.item.EntityItem

/**
 * Passes null where the mandrake crop passes its root supplier.
 */
class BlockMindrakeCrop : BlockWitchCrop(null, 4, false) {
    override fun modifyDrop(item: EntityItem) {
        // Dropped items despawn after three seconds
        item.lifespan = 20 * 3
    }
}

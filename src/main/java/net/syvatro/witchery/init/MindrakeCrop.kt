/*
 * Crop block that forwards its drop supplier, stage count and fertilizable flag unchanged to
 * BlockWitchCrop, overriding only how dropped item entities are adjusted.
 */
package net.syvatro.witchery.init

import net.minecraft.entity.item.EntityItem
import net.minecraft.item.Item
import net.syvatro.witchery.block.BlockWitchCrop

class MindrakeCrop(drop: () -> Item, stages: Int, fertilizable: Boolean) : BlockWitchCrop(drop, stages, fertilizable) {
    // Dropped items only last 60 ticks before despawning
    override fun modifyDrop(item: EntityItem) {
        item.lifespan = 60
    }
}

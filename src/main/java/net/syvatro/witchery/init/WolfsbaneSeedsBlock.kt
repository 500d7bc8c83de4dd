/*
 * A crop block that reports AGE as its age property and hands its other arguments unchanged to
 * BlockWitchCrop.
 */
package net.syvatro.witchery.init

import net.minecraft.block.properties.PropertyInteger
import net.minecraft.item.Item
import net.syvatro.witchery.block.BlockWitchCrop

class WolfsbaneSeedsBlock(seedSupplier: () -> Item, id: Int, enabled: Boolean) :
    BlockWitchCrop(seedSupplier, id, enabled) {
    override fun getAgeProperty() = AGE
}

/*
 * Creates an ItemLeapingLily for a block, and a null block is passed to the constructor unchanged.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemLeapingLily

internal object LeapingLilyItemFactory : (Block?) -> ItemLeapingLily {
    override fun invoke(block: Block?) = ItemLeapingLily(block)
}

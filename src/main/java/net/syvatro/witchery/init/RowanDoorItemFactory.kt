/*
 * Turns a block into a new ItemRowanDoor through its constructor.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemRowanDoor

internal object RowanDoorItemFactory : (Block) -> ItemRowanDoor {
    override fun invoke(block: Block) = ItemRowanDoor(block)
}

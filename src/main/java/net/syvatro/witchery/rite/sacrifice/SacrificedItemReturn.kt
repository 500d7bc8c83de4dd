/*
 * Maps a sacrificed stack to the stack that is returned, paired with its serializer.
 */
package net.syvatro.witchery.rite.sacrifice

import net.minecraft.item.ItemStack

abstract class SacrificedItemReturn(val serializer: SacrificedItemReturnSerializer<*>) {
    abstract fun handleItem(stack: ItemStack): ItemStack
}

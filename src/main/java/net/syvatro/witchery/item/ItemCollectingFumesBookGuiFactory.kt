/*
 * Function object that builds a GuiCollectingFumesBook from an item stack and the hand holding it,
 * passing both straight through.
 */
package net.syvatro.witchery.item

import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.syvatro.witchery.client.gui.book.GuiCollectingFumesBook

internal object ItemCollectingFumesBookGuiFactory : (ItemStack, EnumHand) -> GuiCollectingFumesBook {
    override fun invoke(stack: ItemStack, hand: EnumHand): GuiCollectingFumesBook {
        return GuiCollectingFumesBook(stack, hand)
    }
}

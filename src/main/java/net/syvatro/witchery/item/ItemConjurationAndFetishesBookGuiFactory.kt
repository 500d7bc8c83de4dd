/*
 * Function object that builds a GuiConjurationAndFetishesBook from an item stack and the hand
 * holding it, passing both unchanged to its constructor.
 */
package net.syvatro.witchery.item

import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.syvatro.witchery.client.gui.book.GuiConjurationAndFetishesBook

internal object ItemConjurationAndFetishesBookGuiFactory : (ItemStack, EnumHand) -> GuiConjurationAndFetishesBook {
    override fun invoke(stack: ItemStack, hand: EnumHand): GuiConjurationAndFetishesBook {
        return GuiConjurationAndFetishesBook(stack, hand)
    }
}

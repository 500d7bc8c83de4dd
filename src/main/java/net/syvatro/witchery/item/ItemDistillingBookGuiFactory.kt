/*
 * A function object that builds a GuiDistillingBook from a stack and hand, for use wherever an
 * (ItemStack, EnumHand) -> GuiDistillingBook function is expected.
 */
package net.syvatro.witchery.item

import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.syvatro.witchery.client.gui.book.GuiDistillingBook

internal object ItemDistillingBookGuiFactory : (ItemStack, EnumHand) -> GuiDistillingBook {
    override fun invoke(p1: ItemStack, p2: EnumHand): GuiDistillingBook {
        return GuiDistillingBook(p1, p2)
    }
}

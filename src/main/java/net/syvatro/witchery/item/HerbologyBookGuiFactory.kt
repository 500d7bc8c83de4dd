/*
 * Function object that opens the herbology book screen by building a GuiHerbologyBook from the
 * held stack and hand.
 */
package net.syvatro.witchery.item

import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.syvatro.witchery.client.gui.book.GuiHerbologyBook

internal object HerbologyBookGuiFactory : (ItemStack, EnumHand) -> GuiHerbologyBook {
	override fun invoke(p1: ItemStack, p2: EnumHand) = GuiHerbologyBook(p1, p2)
}

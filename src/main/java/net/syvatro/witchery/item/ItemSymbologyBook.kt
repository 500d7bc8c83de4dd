/*
 * Item for the symbology book, supplying GuiSymbologyBook's constructor as its client-side GUI
 * factory.
 */
package net.syvatro.witchery.item

import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.client.gui.book.GuiSymbologyBook

class ItemSymbologyBook : WitcheryItemBook() {
    @SideOnly(Side.CLIENT)
    override fun getGuiFactory() = ::GuiSymbologyBook
}

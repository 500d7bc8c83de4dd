/*
 * Book item that supplies the GuiConjurationAndFetishesBook constructor as its client-only GUI
 * factory.
 */
package net.syvatro.witchery.item


import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.client.gui.book.GuiConjurationAndFetishesBook

class ItemConjurationAndFetishesBook : WitcheryItemBook() {
    @SideOnly(Side.CLIENT)
    override fun getGuiFactory() = ::GuiConjurationAndFetishesBook
}

/*
 * Supplies WitcheryItemBook with the GuiHerbologyBook constructor reference as the factory for
 * this book's screen.
 */
package net.syvatro.witchery.item


import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.client.gui.book.GuiHerbologyBook

class ItemHerbologyBook : WitcheryItemBook() {
    /**
     * Forge strips this method on the server, so the GUI class is only referenced on clients.
     */
    @SideOnly(Side.CLIENT)
    override fun getGuiFactory() = ::GuiHerbologyBook
}

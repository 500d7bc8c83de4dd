package net.syvatro.witchery.item

import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.client.gui.book.GuiSymbologyBook

class ItemSymbologyBook : WitcheryItemBook() {
    /**
     * Stripped from the dedicated server, so only client code may read this factory.
     */
    @get:SideOnly(Side.CLIENT)
    override val guiFactory get() = ::GuiSymbologyBook
}

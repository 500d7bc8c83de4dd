/*
 * Book item that supplies the GuiCollectingFumesBook constructor as its client-only GUI factory.
 */
package net.syvatro.witchery.item


import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.client.gui.book.GuiCollectingFumesBook

class ItemCollectingFumesBook : WitcheryItemBook() {
    @SideOnly(Side.CLIENT)
    override fun getGuiFactory() = ::GuiCollectingFumesBook
}

/*
 * Book item whose client-only GUI factory is the GuiBiomesBook constructor reference.
 */
package net.syvatro.witchery.item

import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.client.gui.book.GuiBiomesBook

class ItemBiomesBook : WitcheryItemBook() {
    @SideOnly(Side.CLIENT)
    override fun getGuiFactory() = ::GuiBiomesBook
}

package net.syvatro.witchery.item

import kotlin.reflect.KFunction

import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.client.gui.book.GuiDistillingBook

class ItemDistillingBook : WitcheryItemBook() {
    @SideOnly(Side.CLIENT)
    override fun getGuiFactory(): KFunction<GuiDistillingBook> {
        return ::GuiDistillingBook
    }
}

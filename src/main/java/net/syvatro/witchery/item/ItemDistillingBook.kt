/*
 * Supplies the distilling book's screen factory to the base book class, as a constructor reference
 * for GuiDistillingBook.
 */
package net.syvatro.witchery.item

import kotlin.reflect.KFunction2

import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.client.gui.book.GuiDistillingBook

class ItemDistillingBook : WitcheryItemBook() {
    /**
     * Forge strips this method from server builds, so it may only be called on the client.
     */
    @SideOnly(Side.CLIENT)
    override fun getGuiFactory(): KFunction2<ItemStack, EnumHand, GuiDistillingBook> {
        // Each invocation with a stack and hand builds a new screen.
        return ::GuiDistillingBook
    }
}

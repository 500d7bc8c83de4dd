/*
 * A book item: on the client, WitcheryItemBook is given GuiWitchesBrewsBook as its screen factory,
 * and the tooltip shows one translated line.
 */
package net.syvatro.witchery.item

import net.minecraft.client.resources.I18n
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.client.gui.book.GuiWitchesBrewsBook

class ItemWitchesBrewsBook : WitcheryItemBook() {
    @SideOnly(Side.CLIENT)
    override fun getGuiFactory() = ::GuiWitchesBrewsBook


    @SideOnly(Side.CLIENT)
    override fun func_77624_a(stack: ItemStack, worldIn: World?, list: MutableList<String>, expandedTooltip: ITooltipFlag) {
        // The key is the item's translation key with ".tip" added, and the line goes after any
        // lines already in the list.
        val s = I18n.func_135052_a("${func_77658_a()}.tip")
        list.add(s)
    }
}

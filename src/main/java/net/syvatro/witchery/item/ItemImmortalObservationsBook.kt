/*
 * Book item that opens its screen through GuiImmortalObservationsBook's constructor, shows one
 * translated tooltip line, and lists two variants in its creative tab.
 */
package net.syvatro.witchery.item

import net.minecraft.client.resources.I18n
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.creativetab.CreativeTabs
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.client.gui.book.GuiImmortalObservationsBook
import net.syvatro.witchery.util.getOrCreateTag

class ItemImmortalObservationsBook : WitcheryItemBook() {
	@SideOnly(Side.CLIENT)
	override fun getGuiFactory() = ::GuiImmortalObservationsBook
	
	@SideOnly(Side.CLIENT)
	override fun func_77624_a(stack: ItemStack, worldIn: World?, list: MutableList<String>, expandedTooltip: ITooltipFlag) {
		// Looks up the item's translation key with ".tip" appended, so each book type needs its
		// own tip entry.
		list += I18n.func_135052_a(this.func_77658_a() + ".tip")
	}
	
	override fun func_150895_a(tab: CreativeTabs, items: NonNullList<ItemStack>) {
		if (this.func_194125_a(tab)) {
			items += ItemStack(this)
			// The second tab entry carries an NBT "Level" of 9, written into a tag created on the
			// fresh stack.
			items += ItemStack(this).apply {
				getOrCreateTag().func_74768_a("Level", 9)
			}
		}
	}
}

/*
 * An item that holds one per stack, shows as epic rarity in the general Witchery tab and adds a
 * localized tip line to its tooltip. Right-clicking it opens GuiCreativeMedallion for the hand
 * used, but only on the client and only for a creative-mode player. In every case the default
 * right-click result is returned.
 */
package net.syvatro.witchery.item

import net.minecraft.client.Minecraft
import net.minecraft.client.resources.I18n
import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.EnumRarity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.client.gui.medallion.GuiCreativeMedallion
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class ItemCreativeMedallion : Item() {
    init {
        setMaxStackSize(1)
        creativeTab = WitcheryGeneralItems.TAB
    }

    @SideOnly(Side.CLIENT)
    override fun addInformation(stack: ItemStack, worldIn: World?, tooltip: MutableList<String>, flagIn: ITooltipFlag) {
        super.addInformation(stack, worldIn, tooltip, flagIn)

        // The key is the item's translation key plus ".tip", and a newline is passed as the format
        // argument so the localized text can break across lines.
        val tip = I18n.format("$translationKey.tip", "\n")

        tooltip.add(tip)
    }

    override fun getForgeRarity(itemstack: ItemStack): EnumRarity {
        return EnumRarity.EPIC
    }

    override fun onItemRightClick(world: World, player: EntityPlayer, handIn: EnumHand): ActionResult<ItemStack> {
        if (world.isRemote && player.isCreative) {
            openGui(handIn)
        }
        return super.onItemRightClick(world, player, handIn)
    }

    /**
     * This is client-only because it uses Minecraft and a GUI class, and it is called only from
     * the isRemote branch above.
     */
    @SideOnly(Side.CLIENT)
    private fun openGui(hand: EnumHand) {
        Minecraft.getMinecraft().displayGuiScreen(GuiCreativeMedallion(hand))
    }
}

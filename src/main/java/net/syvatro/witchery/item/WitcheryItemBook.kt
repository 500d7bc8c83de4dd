/*
 * Base for book items that open a colored-book GUI on right-click without consuming the stack.
 * Subclasses supply a factory that turns a stack and hand into the screen. Only the client builds
 * and shows it, while both sides return SUCCESS.
 */
package net.syvatro.witchery.item

import net.minecraft.client.Minecraft
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.minecraftforge.fml.relauncher.Side
import net.minecraftforge.fml.relauncher.SideOnly
import net.syvatro.witchery.client.gui.book.WitcheryGuiColoredBook
import net.syvatro.witchery.init.items.WitcheryGeneralItems

abstract class WitcheryItemBook : Item() {
    init {
        setCreativeTab(WitcheryGeneralItems.TAB)
    }

    @SideOnly(Side.CLIENT)
    protected abstract fun getGuiFactory(): (ItemStack, EnumHand) -> WitcheryGuiColoredBook

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)

        if (world.isRemote)
            openGui(stack, hand)

        return ActionResult(EnumActionResult.SUCCESS, stack)
    }

    /**
     * Client-only, and called only under world.isRemote, so the server never reaches the Minecraft
     * client class.
     */
    @SideOnly(Side.CLIENT)
    private fun openGui(stack: ItemStack, hand: EnumHand) {
        Minecraft.getMinecraft().displayGuiScreen(getGuiFactory()(stack, hand))
    }
}

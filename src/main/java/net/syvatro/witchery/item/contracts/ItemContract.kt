/*
 * Base contract item, placed in the general items tab, whose binding lives in taglock slot 0 of
 * ItemTaglockKit. The tooltip appends the bound taglock's formatted name in dark purple. The
 * companion helpers test whether a stack is a bound contract and resolve the entity it is bound
 * to.
 */
package net.syvatro.witchery.item.contracts

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.item.ItemTaglockKit
import net.syvatro.witchery.item.Taglockable

open class ItemContract : Item(), Taglockable {
    override fun func_77624_a(stack: ItemStack, worldIn: World?, tooltip: MutableList<String>, flagIn: ITooltipFlag) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn)

        // When getBloodName returns null, the tooltip keeps only the lines added by the
        // superclass.
        val taglock = getBloodName(stack)

        if (taglock != null) {
            tooltip.add(TextFormatting.DARK_PURPLE.toString() + taglock.func_150254_d())
        }
    }

    init {
        func_77637_a(WitcheryGeneralItems.TAB)
    }

    companion object {
        @JvmStatic
        fun isBoundContract(stack: ItemStack): Boolean {
            return (stack.func_77973_b() is ItemContract && ItemTaglockKit.isTaglockPresent(stack, 0))
        }

        @JvmStatic
        fun getBoundEntity(world: World, stack: ItemStack): EntityLivingBase? {
            return ItemTaglockKit.getBoundEntity(world, stack, 0)
        }
    }
}

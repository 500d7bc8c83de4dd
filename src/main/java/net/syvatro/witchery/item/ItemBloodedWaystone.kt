/*
 * Uncommon-rarity BloodStorage item whose tooltip adds, in dark purple, the name of the entity
 * bound at index 0; when no name is found, no line is added.
 */
package net.syvatro.witchery.item

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.item.EnumRarity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TextFormatting
import net.minecraft.world.World

class ItemBloodedWaystone :
    Item(),
    BloodStorage {
    override fun getForgeRarity(stack: ItemStack): EnumRarity = EnumRarity.UNCOMMON

    override fun addInformation(
        stack: ItemStack,
        world: World?,
        tooltip: MutableList<String>,
        flagIn: ITooltipFlag,
    ) {
        super.addInformation(stack, world, tooltip, flagIn)

        ItemTaglockKit.getBoundEntityName(stack, 0)?.formattedText?.let { tooltip.add("${TextFormatting.DARK_PURPLE}$it") }
    }
}

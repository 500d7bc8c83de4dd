package net.syvatro.witchery.item

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcheryContainers
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.openContainer

/**
 * An urn with [slots] brew slots (one to four). Used, it opens its slots; Leonard's symbol throws
 * the brew of one slot.
 */
class ItemLeonardsUrn(val slots: Int) : Item() {
    init {
        maxStackSize = 1
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        if (!world.isRemote) {
            WitcheryContainers.leonardsUrn.openContainer(player, player.position, TextComponentTranslation("$translationKey.name"))
        }

        return ActionResult(EnumActionResult.SUCCESS, player.getHeldItem(hand))
    }
}

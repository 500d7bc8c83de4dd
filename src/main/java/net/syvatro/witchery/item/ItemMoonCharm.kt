/*
 * Answers a right-click with a translated chat message whose key ends in world.moonPhase, and
 * always reports success.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * Tells its holder the phase of the moon tonight (0 full moon to 7), as "item.witchery.moon_charm.<phase>".
 */
class ItemMoonCharm : Item() {
    init {
        maxStackSize = 1
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        // The message is sent only on the server, so the player sees it once rather than once per
        // side.
        if (!world.isRemote) {
            player.sendMessage(TextComponentTranslation("item.witchery.moon_charm.${world.moonPhase}"))
        }

        return ActionResult(EnumActionResult.SUCCESS, player.getHeldItem(hand))
    }
}

/*
 * Records a biome on an item stack when the item is used and shows that biome's name in the
 * tooltip, writing and reading it through BiomeHolder.
 */
package net.syvatro.witchery.item

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A note of a biome. Used, it writes down the biome its holder stands in; books copy it from there.
 */
class ItemBiomeNote : Item(), BiomeHolder {
    init {
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        val stack = player.getHeldItem(hand)

        // Only the server writes the biome, taken at the player's block position; both sides still
        // report success.
        if (!world.isRemote) {
            setBiome(stack, world.getBiome(player.position))
        }

        return ActionResult(EnumActionResult.SUCCESS, stack)
    }

    override fun addInformation(stack: ItemStack, world: World?, tooltip: MutableList<String>, flag: ITooltipFlag) {
        // getBiome is asked only once the tag holds a Biome key, so a note that has never been
        // used shows no extra tooltip line.
        if (stack.tagCompound?.hasKey("Biome") == true) {
            tooltip.add(getBiome(stack).biomeName)
        }
    }
}

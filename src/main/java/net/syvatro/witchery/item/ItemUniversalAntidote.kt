/*
 * A drinkable item that, once the drink finishes, removes the drinker's curable harmful effects on
 * the server and trades one dose for an empty glass bottle. onItemRightClick only starts the use;
 * the game counts down getMaxItemUseDuration and then calls onItemUseFinish, which does the curing
 * and the stack handling. Creative players keep the whole stack and get no bottle.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.item.EnumAction
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ActionResult
import net.minecraft.util.EnumActionResult
import net.minecraft.util.EnumHand
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.potion.WitcheryPotion

/**
 * Drunk, it cures every harmful effect that can be cured; effects marked incurable stay. The
 * bottle is left.
 */
class ItemUniversalAntidote : Item() {
    init {
        maxStackSize = 16
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun getMaxItemUseDuration(stack: ItemStack) = 32

    override fun getItemUseAction(stack: ItemStack) = EnumAction.DRINK

    /**
     * Making this hand the active one starts the 32-tick drinking use with the DRINK animation;
     * the held stack is returned unchanged.
     */
    override fun onItemRightClick(world: World, player: EntityPlayer, hand: EnumHand): ActionResult<ItemStack> {
        player.setActiveHand(hand)
        return ActionResult(EnumActionResult.SUCCESS, player.getHeldItem(hand))
    }

    override fun onItemUseFinish(stack: ItemStack, world: World, entity: EntityLivingBase): ItemStack {
        if (!world.isRemote) {
            // map gathers the potions into a new list before forEach runs, so removePotionEffect
            // works through that list rather than through the entity's own effect collection.
            entity.activePotionEffects
                    .map { it.potion }
                    .filter { WitcheryPotion.isDebuff(it) && WitcheryPotion.isCurable(it) }
                    .forEach { entity.removePotionEffect(it) }
        }

        if (entity is EntityPlayer && entity.capabilities.isCreativeMode) {
            return stack
        }

        stack.shrink(1)

        // On the last dose, the returned bottle takes the stack's place in the hand. Otherwise,
        // for example from 3 doses to 2, the bottle goes into a player's inventory or is dropped
        // when it doesn't fit, and a drinker that isn't a player gets none.
        if (stack.isEmpty) {
            return ItemStack(Items.GLASS_BOTTLE)
        }

        if (entity is EntityPlayer && !entity.inventory.addItemStackToInventory(ItemStack(Items.GLASS_BOTTLE))) {
            entity.dropItem(ItemStack(Items.GLASS_BOTTLE), false)
        }

        return stack
    }
}

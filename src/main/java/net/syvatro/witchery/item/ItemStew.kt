/*
 * Food that hands back a bowl. After ItemFood eats from the stack, a non-creative eater whose
 * stack is now empty gets an empty bowl as the result, which takes the stew's place in the hand.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.item.ItemFood
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A stew in a bowl: eaten, it feeds like food and gives the bowl back.
 */
class ItemStew(amount: Int, saturation: Float) : ItemFood(amount, saturation, false) {
    init {
        maxStackSize = 1
        creativeTab = WitcheryGeneralItems.TAB
    }

    override fun onItemUseFinish(stack: ItemStack, world: World, entity: EntityLivingBase): ItemStack {
        val rest = super.onItemUseFinish(stack, world, entity)

        // Creative eaters get back whatever the parent returned, with no bowl added.
        if (entity is EntityPlayer && entity.capabilities.isCreativeMode) {
            return rest
        }

        // Stacks hold one stew, so eating usually empties the stack and the bowl replaces it. A
        // non-empty remainder is returned as it is.
        return if (rest.isEmpty) ItemStack(Items.BOWL) else rest
    }
}

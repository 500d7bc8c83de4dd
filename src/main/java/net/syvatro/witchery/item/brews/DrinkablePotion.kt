/*
 * Drinkable brew that gives back a glass bottle after drinking, shows the enchantment glint and is
 * rated uncommon.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.Items
import net.minecraft.item.EnumRarity
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect
import net.minecraft.world.World

open class DrinkablePotion(vararg effects: PotionEffect) : ItemDrinkableBrew(*effects) {
    override fun onDrunk(stack: ItemStack, world: World, entity: EntityLivingBase) {
        super.onDrunk(stack, world, entity)
        // An emptied stack is swapped for a bottle in the drinking hand. If items are left, only a
        // player gets a bottle, added to the inventory or dropped when it is full, while other
        // entities get none.
        if (stack.isEmpty)
            entity.setHeldItem(entity.activeHand, ItemStack(Items.GLASS_BOTTLE))
        else if (entity is EntityPlayer) {
            val drop = ItemStack(Items.GLASS_BOTTLE)
            if (!entity.inventory.addItemStackToInventory(drop))
                entity.dropItem(drop, false)
        }
    }

    override fun getForgeRarity(stack: ItemStack) = EnumRarity.UNCOMMON
    override fun hasEffect(stack: ItemStack) = true
}

/*
 * Potion with no effects of its own. When a player drinks it, the wrapped infused brew effect
 * becomes that player's active brew, and the item is rated rare.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.EnumRarity
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.infusion.brew.InfusedBrewEffect

class InfusedBrew(private val effect: InfusedBrewEffect) : DrinkablePotion() {
    override fun onDrunk(stack: ItemStack, world: World, entity: EntityLivingBase) {
        super.onDrunk(stack, world, entity)
        // Non-player drinkers still get the bottle handling from the parent class but no brew.
        if (entity is EntityPlayer)
            InfusedBrewEffect.setActiveBrew(effect, entity, true)
    }

    override fun getForgeRarity(stack: ItemStack) = EnumRarity.RARE
}

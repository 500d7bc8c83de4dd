package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.infusion.symbol.SymbolEffect

/**
 * A demon's soul, bottled: the player who drinks it learns its symbol spell.
 */
class SoulBrew(private val effect: SymbolEffect) : DrinkablePotion() {
    override fun onDrunk(stack: ItemStack, world: World, entity: EntityLivingBase) {
        super.onDrunk(stack, world, entity)

        if (entity is EntityPlayer) {
            effect.acquireKnowledge(entity)
        }
    }
}

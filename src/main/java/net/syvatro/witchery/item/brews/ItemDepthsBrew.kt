/*
 * Drinking this brew runs the parent's drink handling, then sets the drinker's depthsTicks in its
 * living-entity data to 300, replacing any remaining count.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcheryDataExtensions

class ItemDepthsBrew : DrinkablePotion() {
    override fun onDrunk(stack: ItemStack, world: World, entity: EntityLivingBase) {
        super.onDrunk(stack, world, entity)

        WitcheryDataExtensions.LIVING[entity].depthsTicks = 300
    }
}

/*
 * Sends a player who drinks this brew to the spirit world and plays a sound at their position,
 * after the base drinking behaviour has run.
 */
package net.syvatro.witchery.item.brews

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.syvatro.witchery.world.dimension.spirit.WorldProviderSpiritWorld
import net.syvatro.witchery.util.extension

class ItemSleepingBrew : DrinkablePotion() {
    override fun onDrunk(stack: ItemStack, world: World, entity: EntityLivingBase) {
        super.onDrunk(stack, world, entity)

        // Only players qualify. Their current dimension's provider must allow respawning, and
        // their spirit data must not mark them as a ghost. Any other drinker gets only the base
        // effect from super.
        if (entity is EntityPlayer && entity.world.provider.canRespawnHere() && !entity.extension.spiritData.isGhost) {
            WorldProviderSpiritWorld.sendPlayerToSpiritWorld(entity, 0.998)
            world.playSound(
                null,
                entity.position,
                SoundEvents.field_187739_dZ,
                entity.soundCategory,
                0.5f,
                world.rand.nextFloat() * 0.1f + 0.9f
            )
        }
    }
}

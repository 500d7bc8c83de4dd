/*
 * Eaten heart that grants one second of fire resistance and, on the server, empties the eater's
 * playerEffects collection.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.MobEffects
import net.minecraft.item.EnumAction
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect
import net.minecraft.world.World
import net.syvatro.witchery.util.extension
class ItemFrozenHeart : ItemSimpleEdible() {
    override fun getItemUseAction(stack: ItemStack) = EnumAction.EAT

    override fun use(world: World, entity: EntityLivingBase) {
        entity.addPotionEffect(PotionEffect(MobEffects.FIRE_RESISTANCE, 20))

        // The clearing runs only on the server and only for players; other eaters just get fire
        // resistance.
        if (!world.isRemote && entity is EntityPlayer) {
            entity.extension.playerEffects.clear()
        }
    }
}

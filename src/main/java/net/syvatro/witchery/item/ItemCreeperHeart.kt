/*
 * An edible creeper heart that gives 20 ticks of fire resistance and then, on the server, causes
 * an explosion at the eater's position.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.item.EnumAction
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect
import net.minecraft.world.World
import net.syvatro.witchery.config.WitcheryConfigOptions

class ItemCreeperHeart : ItemSimpleEdible() {
    override fun getItemUseAction(stack: ItemStack): EnumAction {
        return EnumAction.EAT
    }

    override fun use(world: World, entity: EntityLivingBase) {
        entity.addPotionEffect(PotionEffect(MobEffects.FIRE_RESISTANCE, 20))

        if (!world.isRemote) {
            // With the config option on, the blast has power 3 and starts fires; otherwise it has
            // power 1 and starts no fire.
            if (WitcheryConfigOptions.allowExplodingCreeperHearts) {
                world.createExplosion(entity, entity.posX, entity.posY, entity.posZ, 3.0f, true)
            } else {
                world.createExplosion(entity, entity.posX, entity.posY, entity.posZ, 1.0f, false)
            }
        }
    }
}

/*
 * Edible oil that gives its eater Night Vision for 1200 ticks, one minute at the normal tick rate.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect
import net.minecraft.world.World

class ItemHappenstanceOil : ItemSimpleEdible() {
    override fun use(world: World, entity: EntityLivingBase) {
        entity.addPotionEffect(PotionEffect(MobEffects.NIGHT_VISION, 1200))
    }
}

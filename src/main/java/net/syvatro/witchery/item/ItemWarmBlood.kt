/*
 * On the server, a player whose vampire transformation level is above zero drinks 500 human blood,
 * and the change is marked. A player without a vampire level gets a potion effect instead, and
 * other entities get nothing.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.MobEffects
import net.minecraft.potion.PotionEffect
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcheryTransformations
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.extension
class ItemWarmBlood : ItemSimpleEdible() {
    init {
        func_77637_a(WitcheryGeneralItems.TAB)
    }

    override fun use(world: World, entity: EntityLivingBase) {
        if (!world.field_72995_K && entity is EntityPlayer) {
            val playerEx = entity.extension

            val transformation = playerEx.getTransformation(WitcheryTransformations.VAMPIRE)

            if (transformation.level > 0) {
                transformation.drinkHumanBlood(500)
                playerEx.markChanged()
            } else {
                // At 20 ticks per second, 20 * 6 gives 120 ticks, which is six seconds.
                entity.func_70690_d(PotionEffect(MobEffects.field_76438_s, 20 * 6))
            }
        }
    }
}

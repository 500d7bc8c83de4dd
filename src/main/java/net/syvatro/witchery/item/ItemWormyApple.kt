/*
 * A simple edible, eaten with the normal eating animation, whose use hook poisons whoever eats it.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.item.EnumAction
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect
import net.minecraft.world.World

class ItemWormyApple : ItemSimpleEdible() {
    override fun getItemUseAction(stack: ItemStack): EnumAction {
        return EnumAction.EAT
    }

    override fun use(world: World, entity: EntityLivingBase) {
        // Three seconds at 20 ticks per second gives 60 ticks.
        entity.addPotionEffect(PotionEffect(MobEffects.POISON, 20 * 3))
    }
}

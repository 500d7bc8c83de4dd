/*
 * Food item that, when eaten by a player, adds a potion effect whose length scales with how far
 * eating raised func_75116_a() on the player's func_71024_bL(); other entities eat it normally.
 */
package net.syvatro.witchery.item

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.MobEffects
import net.minecraft.item.ItemFood
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionEffect
import net.minecraft.world.World
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class ItemArtichokeGlobe : ItemFood(20, 0f, false) {
    init {
        func_77637_a(WitcheryGeneralItems.TAB)
    }

    override fun func_77654_b(stack: ItemStack, world: World, entity: EntityLivingBase): ItemStack {
        if (entity is EntityPlayer) {
            // The level is read before super runs so the gain from this meal can be measured
            // afterwards.
            val oldLevel = entity.func_71024_bL().func_75116_a();
            super.func_77654_b(stack, world, entity)

            // Duration is 60 ticks per point gained at amplifier 2. For example, a gain of 15
            // gives 15 * 60 = 900 ticks, and no gain gives 0.
            entity.func_70690_d(PotionEffect(MobEffects.field_76438_s, (entity.func_71024_bL().func_75116_a() - oldLevel) * 60, 2))

            return stack
        }

        return super.func_77654_b(stack, world, entity)
    }
}

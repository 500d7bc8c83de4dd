/*
 * Disarming collision effect that drops the target's main-hand item into the world and empties
 * that slot.
 */
package net.syvatro.witchery.infusion.symbol

import java.util.function.BiConsumer

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.ItemStack
import net.syvatro.witchery.potion.PotionIllFitting

object ExpelliarmusCollisionEffect : BiConsumer<EntityLivingBase, EntityLivingBase> {
    override fun accept(actor: EntityLivingBase, target: EntityLivingBase) {
        // Hitting oneself does nothing; only players, or targets that
        // PotionIllFitting.isTargetAllowed accepts, are disarmed.
        if (actor !== target && (target is EntityPlayer || PotionIllFitting.isTargetAllowed(target))) {
            val stack = target.func_184614_ca()

            // An empty hand is skipped, so nothing is dropped.
            if (!stack.func_190926_b()) {
                target.func_70099_a(stack, 0.5f)
                target.func_184201_a(EntityEquipmentSlot.MAINHAND, ItemStack.field_190927_a)
            }
        }
    }
}

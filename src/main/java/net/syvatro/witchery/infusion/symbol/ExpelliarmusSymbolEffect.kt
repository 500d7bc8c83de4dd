/*
 * Disarms creatures near where the projectile lands. The radius grows with the spell level, and
 * each target other than the actor that is a player, or that passes
 * PotionIllFitting.isTargetAllowed, drops its main-hand item.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.ItemStack
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect
import net.syvatro.witchery.potion.PotionIllFitting

class ExpelliarmusSymbolEffect : ProjectileSymbolEffect() {

    init {
        color = 0xFF8D02
        size = 3f
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        // Each level moves radius halfway toward 8: level 1 gives 4.0, level 2 gives 6.0, level 3
        // gives 7.0. After subtracting 1, the effect radius is 3, 5 or 6, and level 0 is held at
        // 0.
        var radius = 0.0
        for (i in 0 until spell.effectLevel) {
            radius = (radius + 1) / 2 + 3.5
        }

        applyEntityEffect(world, caster, hit, spell, (radius - 1).coerceAtLeast(0.0)) { actor, target ->
            if (actor != target && (target is EntityPlayer || PotionIllFitting.isTargetAllowed(target))) {
                val stack = target.heldItemMainhand
                if (!stack.isEmpty) {
                    target.entityDropItem(stack, 0.5f)
                    // Emptying the slot after the drop leaves the item only as the dropped entity,
                    // not also in the hand.
                    target.setItemStackToSlot(EntityEquipmentSlot.MAINHAND, ItemStack.EMPTY)
                }
            }
        }
    }
}

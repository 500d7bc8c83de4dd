/*
 * When the spell projectile collides, every dropped item inside a box around the spell is moved to
 * one block above the caster's feet. The box widens by a factor of three per effect level above
 * one.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.item.EntityItem
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect
import kotlin.math.pow

class AccioSymbolEffect : ProjectileSymbolEffect() {
    init {
        color = 0x513726
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        // grow adds the amount on every side, so level 1 grows by 3^0 = 1 block, level 2 by 3 and
        // level 3 by 9.
        val pullAround = spell.entityBoundingBox.grow(3.0.pow(spell.effectLevel - 1))

        for (entityItem in world.getEntitiesWithinAABB(EntityItem::class.java, pullAround)) {
            entityItem.setPosition(caster.posX, caster.posY + 1, caster.posZ)
        }
    }
}

/*
 * When the spell collides, every living entity inside a box around the spell is pulled toward the
 * caster's position through EntityUtil.pullTowards. The box widens by a factor of two per level.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect
import net.syvatro.witchery.util.EntityUtil
import kotlin.math.pow

class AttrahoSymbolEffect : ProjectileSymbolEffect() {
    init {
        color = 0x513726
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        // Here the exponent is the level itself, so each side grows by 2 at level 1, by 4 at level
        // 2 and by 8 at level 3.
        val pullAround = spell.entityBoundingBox.grow(2.0.pow(spell.effectLevel.toDouble()))

        for (entityLiving in world.getEntitiesWithinAABB(EntityLivingBase::class.java, pullAround)) {
            EntityUtil.pullTowards(entityLiving, caster.positionVector, 0.04, 0.1)
        }
    }
}

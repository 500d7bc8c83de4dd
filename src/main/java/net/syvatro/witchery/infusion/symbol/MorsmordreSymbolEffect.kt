/*
 * Launches a projectile set up with cost 20, curse and hasKnowledge flags on, which spawns a
 * persistent EntityMorsmordre wherever it collides, whether with a block or an entity.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityMorsmordre
import net.syvatro.witchery.entity.EntitySpellEffect

class MorsmordreSymbolEffect : ProjectileSymbolEffect(20, true, false, true, 0) {
    init {
        color = 0
        size = 3f
        // A positive lifetime is copied onto the spell entity, so this large black projectile
        // stays alive for only 8 ticks of the entity's own count.
        lifetime = 8
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        val entity = EntityMorsmordre(world)
        // The spell's position at impact is used rather than the hit point, so the entity appears
        // where the projectile stopped.
        entity.setLocationAndAngles(spell.posX, spell.posY, spell.posZ, 0f, 0f)
        entity.enablePersistence()
        world.spawnEntity(entity)
    }
}

/*
 * Spell projectile that deals indirect magic damage to an entity it hits. Players take 4 plus 4
 * per effect level above 1, so level 1 deals 4 and level 3 deals 12. Other mobs take a flat 4, and
 * block hits and other entities are ignored.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.DamageSource
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect

class CrucioSymbolEffect : ProjectileSymbolEffect(5, true, false, false, 0) {
    init {
        color = 0x6600FF
        size = 2.0f
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        if (hit.field_72313_a != RayTraceResult.Type.ENTITY)
            return

        val target = hit.field_72308_g
        if (target is EntityPlayer) {
            // A player caster hurts players only when the server exists and PvP is on; a missing
            // server counts as off.
            if (caster is EntityPlayer && world.func_73046_m()?.func_71219_W() != true)
                return

            target.func_70097_a(DamageSource.func_76354_b(spell, caster), 4 + 4 * (spell.effectLevel - 1).toFloat())
        } else if (target is EntityLiving)
            target.func_70097_a(DamageSource.func_76354_b(spell, caster), 4f)
    }
}

/*
 * Spell projectile that kills or badly hurts an entity it hits; block hits do nothing. Players are
 * killed through EntityUtil.instantDeath, unless a player casts it on a server with PvP off. Other
 * mobs die outright if the caster is in creative mode; otherwise they take indirect magic damage
 * set by their kind and max health.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.monster.EntityGolem
import net.minecraft.entity.monster.EntityWitch
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.DamageSource
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntityEnt
import net.syvatro.witchery.entity.EntitySpellEffect
import net.syvatro.witchery.potion.PotionEnslaved
import net.syvatro.witchery.util.EntityUtil

class AvadaKedavraSymbolEffect : ProjectileSymbolEffect(101, true, false, false, 0, false) {
    init {
        color = 0xFF00
        size = 2.0f
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        if (hit.field_72313_a != RayTraceResult.Type.ENTITY)
            return

        val target = hit.field_72308_g

        if (target is EntityPlayer) {
            // Only a player caster is bound by the server's PvP setting; a non-player caster
            // always reaches instantDeath.
            if (caster is EntityPlayer && !caster.func_184102_h()!!.func_71219_W())
                return

            EntityUtil.instantDeath(target, caster, spell)
        } else if (target is EntityLiving) {
            if (caster is EntityPlayer && caster.field_71075_bZ.field_75098_d) {
                EntityUtil.instantDeath(target, caster, spell)
            } else {
                // Enslavable creatures, witches, ents and golems with max health of at most 200
                // take 200 damage, so one with 20 max health dies at once; anything else, or one
                // with 300 max health, takes 25.
                if ((PotionEnslaved.canCreatureBeEnslaved(target) || target is EntityWitch || target is EntityEnt || target is EntityGolem) && target.func_110138_aP() <= 200.0f) {
                    target.func_70097_a(DamageSource.func_76354_b(spell, caster), 200.0f)
                } else {
                    target.func_70097_a(DamageSource.func_76354_b(spell, caster), 25.0f)
                }
            }
        }
    }
}

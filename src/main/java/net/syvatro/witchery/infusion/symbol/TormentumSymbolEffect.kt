/*
 * Projectile symbol spell whose hit sends players near the spell into the Torment dimension and
 * removes nearby non-boss mobs. The caster's cooldown starts only when a player cast it and at
 * least one entity was affected.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLiving
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.world.dimension.torment.TormentWorldData
import net.syvatro.witchery.world.dimension.torment.WorldProviderTorment

class TormentumSymbolEffect : ProjectileSymbolEffect(spellCost = 25) {
    init {
        color = 0x222222
        size = 4f
        lifetime = 3600 * 10
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {
        // A spell landing inside Torment does nothing and starts no cooldown.
        if (WitcheryDimensions.TORMENT.isInDimension(spell)) {
            return
        }

        var setCooldown = false
        // The spell's bounding box is grown by 2.0 on every side.
        world.getEntitiesWithinAABB(EntityLivingBase::class.java, spell.entityBoundingBox.grow(2.0)).forEach {
            when {
                it is EntityPlayer -> {
                    setCooldown = true
                    WorldProviderTorment.setPlayerMustTorment(it, TormentWorldData.TormentType.BEGIN, 1)
                }
                // Living entities that are neither players nor EntityLiving, and bosses, are left
                // untouched.
                it is EntityLiving && it.isNonBoss -> {
                    setCooldown = true
                    it.setDead()
                }
            }
        }

        if (setCooldown && caster is EntityPlayer) {
            setOnCooldown(caster)
        }
    }
}

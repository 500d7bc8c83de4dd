/*
 * Knocks back creatures at the projectile's landing point along its horizontal flight, with a
 * fixed upward push of 0.3 and triple horizontal force on targets that have Slowness.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.init.MobEffects
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.entity.EntitySpellEffect
import net.syvatro.witchery.network.PacketPushTarget
import net.syvatro.witchery.network.WitcheryNetworkChannel

class FlipendoSymbolEffect : ProjectileSymbolEffect() {

    init {
        color = 0xFFF999
        size = 3f
    }

    override fun onCollision(world: World, caster: EntityLivingBase, hit: RayTraceResult, spell: EntitySpellEffect) {

        // The motion is read once, before the callbacks, so every target gets the same push
        // vector.
        val spellX = spell.motionX
        val spellZ = spell.motionZ

        // Radius is (level - 1) * 3, so level 1 gives 0 and level 2 gives 3; only at level 2 is
        // the actor pushed too.
        applyEntityEffect(world, caster, hit, spell, (spell.effectLevel - 1) * 3.0) { actor, target ->
            if (spell.effectLevel != 2 && target == actor) {
                return@applyEntityEffect
            }

            val speed = if (target.isPotionActive(MobEffects.SLOWNESS)) 3 else 1

            val motionX = spellX * speed
            val motionY = 0.3
            val motionZ = spellZ * speed

            // Server-side players control their own motion from the client, so they receive the
            // push as a packet, while other entities have their motion set directly.
            if (target is EntityPlayerMP) WitcheryNetworkChannel.sendTo(PacketPushTarget(motionX, motionY, motionZ), target)
            else {
                target.motionX = motionX
                target.motionY = motionY
                target.motionZ = motionZ
            }
        }
    }
}

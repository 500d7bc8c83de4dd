package net.syvatro.witchery.integration

import WayofTime.bloodmagic.entity.mob.EntityDemonBase
import WayofTime.bloodmagic.util.helper.NetworkHelper
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer

class BloodMagicIntegration : WitcheryIntegration("bloodmagic") {
    override fun isDemon(entity: Entity) = entity is EntityDemonBase

    /**
     * Health given up to the mod's blood magic flows into the player's soul network, as much life
     * essence per point of health as a sacrificial dagger gives, up to what the player's orb holds.
     */
    override fun boostBloodPowers(player: EntityPlayer, health: Float) {
        val network = NetworkHelper.getSoulNetwork(player)

        network.add((health * LP_PER_HEALTH).toInt(), NetworkHelper.getMaximumForTier(network.orbTier))
    }

    /**
     * Takes the same share of the player's life essence as of the infusion power.
     */
    override fun reduceMagicPower(entity: EntityLivingBase, factor: Float) {
        if (!entity.world.isRemote && entity is EntityPlayer) {
            val network = NetworkHelper.getSoulNetwork(entity)

            network.syphon((network.currentEssence * factor).toInt())
        }
    }

    private companion object {
        private const val LP_PER_HEALTH = 100
    }
}

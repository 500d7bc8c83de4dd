/*
 * Self-harming spell that trades health for infusion power. The player takes demonic damage equal
 * to a tenth of max health and gets a sound and 20 redstone particles. The player gains 10 power
 * up to the cap, and the same damage amount is passed to IntegrationManager.boostBloodPowers.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.util.EnumParticleTypes
import net.minecraft.world.World
import net.minecraft.world.WorldServer
import net.syvatro.witchery.common.InfusionPower
import net.syvatro.witchery.infusion.Infusion
import net.syvatro.witchery.integration.IntegrationManager
import net.syvatro.witchery.util.extension
import net.syvatro.witchery.util.damage.DemonicDamageSource

class CarnosaDiemSymbolEffect : SymbolEffect(1, true, false, true, 0) {
    override fun perform(world: World, player: EntityPlayer, level: Int) {
        val playerEx = player.extension
        // A player with 20 max health takes 2 damage.
        val damage = player.func_110138_aP() * 0.1F

        player.func_70097_a(DemonicDamageSource(player), damage)
        player.func_184185_a(SoundEvents.field_187525_aO, 0.5F, 0.4f / (player.field_70170_p.field_73012_v.nextFloat() * 0.4f + 0.8f))

        (world as WorldServer).func_175739_a(EnumParticleTypes.REDSTONE, player.field_70165_t, player.field_70163_u, player.field_70161_v, 20, 1.0, 2.0, 1.0, 0.0)
        // The power is rebuilt with the same type and max; 95 of 100 becomes 100, not 105.
        playerEx.infusionPower = InfusionPower(playerEx.infusionPower.infusionType, (playerEx.infusionPower.currentPower + 10).coerceAtMost(playerEx.infusionPower.maxPower), playerEx.infusionPower.maxPower)
        Infusion.syncPlayer(world, player)

        IntegrationManager.boostBloodPowers(player, damage)
    }
}

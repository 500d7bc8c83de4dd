/*
 * Places a barrier shield, through LightInfusion, on the block the player targets within a ray
 * trace of 4.0; when the trace returns null or anything other than a block, it plays the failure
 * snare note instead.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.infusion.LightInfusion
import net.syvatro.witchery.infusion.OtherwhereInfusion
import net.syvatro.witchery.util.playSoundAt
class ProtegoSymbolEffect : SymbolEffect() {
    override fun perform(world: World, player: EntityPlayer, level: Int) {
        val mop = OtherwhereInfusion.doCustomRayTrace(world, player, true, 4.0)
        if (mop != null && mop.typeOfHit == RayTraceResult.Type.BLOCK) {
            LightInfusion.placeBarrierShield(world, player, mop)
        } else {
            player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (world.rand.nextFloat() * 0.4f + 0.8f))
        }
    }
}

/*
 * Draws a glyph: a player ray trace out to 4.0 blocks puts an infernal chalk glyph on the face of
 * the block it hits, and a miss plays a quiet snare note instead.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.util.math.RayTraceResult
import net.minecraft.world.World
import net.syvatro.witchery.infusion.OtherwhereInfusion
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.item.ItemChalk
import net.syvatro.witchery.util.playSoundAt
class FlagrateSymbolEffect : SymbolEffect(1, false, false, false, 0, false) {
    override fun perform(world: World, player: EntityPlayer, level: Int) {
        val hit = OtherwhereInfusion.doCustomRayTrace(world, player, true, 4.0)

        // A null result and an entity hit both count as a miss; the pitch, 0.4 divided by a value
        // from 0.8 to 1.2, falls between about 0.33 and 0.5.
        if (hit != null && hit.typeOfHit == RayTraceResult.Type.BLOCK) {
            ItemChalk.drawGlyph(world, hit.blockPos, hit.sideHit, WitcheryBlocks.GLYPH_INFERNAL, player)
        } else player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (world.rand.nextFloat() * 0.4f + 0.8f))
    }
}

/*
 * Ends rain and thunder together when it is raining; in clear weather it only plays the low snare
 * note that other symbol effects here also play when they do nothing.
 */
package net.syvatro.witchery.infusion.symbol

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.init.SoundEvents
import net.minecraft.world.World
import net.syvatro.witchery.util.playSoundAt
class MeteolojinxRecantoSymbolEffect : SymbolEffect(100) {
    override fun perform(world: World, player: EntityPlayer, level: Int) {
        if (world.isRaining) {
            with(world.worldInfo) {
                isRaining = false
                isThundering = false
            }
        } else {
            player.playSoundAt(SoundEvents.BLOCK_NOTE_SNARE, 0.5f, 0.4f / (world.rand.nextFloat() * 0.4f + 0.8f))
        }
    }
}

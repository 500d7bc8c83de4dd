/*
 * On the server, sets the world time to 18000 ticks into the current day and plays a wither sound
 * at the circle. The client does nothing but report completion. The effect has a run time of 1.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.init.SoundEvents
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.rite.RiteHandler

/**
 * Darkens the sky at once: the day jumps to its midnight.
 */
class RiteEffectEclipse : RiteEffect() {
    override val runTime get() = 1

    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (!world.isRemote) {
            // 18000 ticks into a 24000 tick day is midnight.
            world.worldTime = world.worldTime / 24000 * 24000 + 18000

            world.playSound(null, position, SoundEvents.ENTITY_WITHER_SPAWN, SoundCategory.WEATHER, 0.5f, 1f)
        }

        return RiteHandler.Result.COMPLETED
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectEclipse = { RiteEffectEclipse() }
    }
}

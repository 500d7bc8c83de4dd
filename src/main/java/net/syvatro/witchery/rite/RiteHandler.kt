/*
 * Rite behaviour is driven by repeated calls to run with a tick count. run first checks range when
 * the ritual has a remote location, then calls process only on ticks that are multiples of runTime
 * (20 unless overridden).
 */
package net.syvatro.witchery.rite

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmDefault
import net.minecraft.util.math.BlockPos
import net.minecraft.util.text.TextComponentTranslation
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle

interface RiteHandler {
    @JvmDefault
    val runTime: Int
            get() = 20

    @JvmDefault
    fun run(world: World, currentPosition: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): Result {
        // A ritual bound to a remote location must stay within range of the circle, scaled by coven size
        val position = if (ritual.location != null) {
            val location = ritual.location!!
            // Squared distance is compared with the squared limit. For example, covenSize 2 gives
            // 150 blocks, checked against 22500.
            val maxDistance = (ritual.covenSize + 1) * 50
            if (location.func_177951_i(currentPosition) > maxDistance * maxDistance) {
                ritual.getInitiatingPlayer(world)?.func_145747_a(TextComponentTranslation("rite.witchery.rite_too_far"))

                return Result.ABORTED_REFUND
            }

            location
        } else {
            currentPosition
        }

        // With runTime 20, tick 40 calls process, while tick 41 returns STARTING.
        return if (ticks % runTime == 0) process(world, position, ticks, stage, ritual) else Result.STARTING
    }

    abstract fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): Result

    enum class Result {
        STARTING, UPKEEP, COMPLETED, ABORTED, ABORTED_REFUND
    }
}

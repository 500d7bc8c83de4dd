/*
 * For "duration" process calls, tries "growths" random spots per call on the server. Each spot
 * that holds an IGrowable able to grow right now is grown. Spots that cannot grow are skipped, but
 * still use up one of the call's tries.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.block.IGrowable
import net.minecraft.util.JsonUtils
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.rite.RiteHandler

/**
 * Keeps the land around the circle growing: once a second, "growths" (default 4) random spots
 * within "radius" (default 16) that can grow do, for "duration" seconds (default 300).
 */
class RiteEffectNaturesPower(private val radius: Int, private val growths: Int, private val duration: Int) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (!world.isRemote) {
            repeat(growths) {
                // With radius 16, x and z each lie in -16..16, and y lies in -2..2 around the
                // heart.
                val pos = position.add(world.rand.nextInt(radius * 2 + 1) - radius, world.rand.nextInt(5) - 2, world.rand.nextInt(radius * 2 + 1) - radius)
                val state = world.getBlockState(pos)
                val block = state.block

                // canGrow is called with false for the isClient flag, since this runs only on the
                // server. grow then applies the block's own growth step, as bone meal would.
                if (block is IGrowable && block.canGrow(world, pos, state, false)) {
                    block.grow(world, world.rand, pos, state)
                }
            }
        }

        // With the default duration of 300, the 300th call returns COMPLETED.
        return if (stage.incrementAndGet() < duration) RiteHandler.Result.UPKEEP else RiteHandler.Result.COMPLETED
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectNaturesPower = {
            RiteEffectNaturesPower(JsonUtils.getInt(it, "radius", 16), JsonUtils.getInt(it, "growths", 4), JsonUtils.getInt(it, "duration", 300))
        }
    }
}

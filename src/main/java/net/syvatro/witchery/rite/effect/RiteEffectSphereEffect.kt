/*
 * Grows a sphere of the configured block state around the heart, one shell per process call. On
 * the server, each call fills the air positions whose squared distance from the heart lies above
 * the previous shell and at most the current one. Together the shells cover every position with 0
 * < d² ≤ radius². The heart itself is never filled, and any block that is not air is kept.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.rite.RiteHandler

/**
 * A sphere expands from the circle: each second its shell grows by one block, filling the air
 * it reaches with "block" (default glass), until it reaches "radius" (default 8).
 */
class RiteEffectSphereEffect(private val state: IBlockState, private val radius: Int) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        // Incrementing first makes the first shell 1. That shell fills only the six face
        // neighbours, since their d² is 1 and it must exceed 0.
        val shell = stage.incrementAndGet()

        if (!world.isRemote) {
            // For shell 2, d² must lie in (1, 4]. So (1,1,0), with d² = 2, and (2,0,0), with d² =
            // 4, are filled, while (1,0,0) was already covered by shell 1.
            val inner = (shell - 1) * (shell - 1)
            val outer = shell * shell

            // The box reaches shell blocks each way, which is just enough to hold every point with
            // d² ≤ shell².
            for (pos in BlockPos.getAllInBox(position.add(-shell, -shell, -shell), position.add(shell, shell, shell))) {
                val distanceSq = pos.distanceSq(position)

                if (distanceSq > inner && distanceSq <= outer && world.isAirBlock(pos)) {
                    world.setBlockState(pos, state)
                }
            }
        }

        // With radius 8, the 8th call fills the outermost shell and returns COMPLETED.
        return if (shell < radius) RiteHandler.Result.UPKEEP else RiteHandler.Result.COMPLETED
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectSphereEffect = {
            val block = it["block"]?.asString?.let { id -> RegistryWrappers.BLOCKS[ResourceLocation(id)] } ?: Blocks.GLASS

            RiteEffectSphereEffect(block.defaultState, JsonUtils.getInt(it, "radius", 8))
        }
    }
}

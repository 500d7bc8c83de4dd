/*
 * Plants and grows trees around a rite circle on the server, one attempt per process call, and
 * returns UPKEEP until "trees" calls have been made. Each attempt picks a random column outside a
 * small disk at the heart and looks for the first solid block. If that block can hold the sapling
 * and the block above it is air, a sapling is placed there and its tree is generated. Failed
 * attempts still count towards the total.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.block.BlockSapling
import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.util.EnumFacing
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.registry.RegistryWrappers
import net.syvatro.witchery.rite.RiteHandler

/**
 * Raises a forest: once a second a sapling ("sapling", default oak) is planted on a random free
 * spot of soil within "radius" (default 16) outside the circle and grown into a tree, until
 * "trees" (default 12) have been tried.
 */
class RiteEffectForestation(private val sapling: IBlockState, private val radius: Int, private val trees: Int) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (!world.isRemote) {
            // Each offset falls in -radius..radius. With radius 16, nextInt(33) gives 0..32, so
            // the offset is -16..16.
            val x = world.rand.nextInt(radius * 2 + 1) - radius
            val z = world.rand.nextInt(radius * 2 + 1) - radius

            // The circle itself stays clear.
            if (x * x + z * z > 16) {
                var pos = position.add(x, 4, z)

                // The scan starts four blocks above the heart and walks down through air. It stops
                // at the first non-air block, or four blocks below the heart, whichever comes
                // first.
                while (pos.y > position.y - 4 && world.isAirBlock(pos)) {
                    pos = pos.down()
                }

                val soil = world.getBlockState(pos)
                val top = pos.up()

                // The sapling block must be a BlockSapling, or the cast throws. The top must be
                // air so that no existing block is overwritten.
                if (world.isAirBlock(top) && soil.block.canSustainPlant(soil, world, pos, EnumFacing.UP, sapling.block as BlockSapling)) {
                    world.setBlockState(top, sapling)
                    (sapling.block as BlockSapling).generateTree(world, top, sapling, world.rand)
                }
            }
        }

        // Client calls count too. With trees 12, calls 1 to 11 give UPKEEP and the 12th gives
        // COMPLETED.
        return if (stage.incrementAndGet() < trees) RiteHandler.Result.UPKEEP else RiteHandler.Result.COMPLETED
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectForestation = {
            val sapling = it["sapling"]?.asString?.let { id -> RegistryWrappers.BLOCKS[ResourceLocation(id)] } ?: Blocks.SAPLING

            RiteEffectForestation(sapling.defaultState, JsonUtils.getInt(it, "radius", 16), JsonUtils.getInt(it, "trees", 12))
        }
    }
}

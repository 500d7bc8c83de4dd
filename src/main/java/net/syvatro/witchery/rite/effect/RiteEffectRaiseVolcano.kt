/*
 * Builds a stepped cone a given distance north of the heart, one layer per process call. Each
 * layer is a disk of netherrack with lava at its centre. The disk's radius is height minus the
 * layer index, so layer 0 is widest and each layer above it shrinks by one. Blocks that are not
 * breakable are left in place. The layer index comes from the stage counter, which advances on
 * client and server alike.
 */
package net.syvatro.witchery.rite.effect

import com.google.gson.JsonObject
import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.init.Blocks
import net.minecraft.init.SoundEvents
import net.minecraft.util.JsonUtils
import net.minecraft.util.SoundCategory
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.rite.RiteHandler
import net.syvatro.witchery.util.isBlockBreakable

/**
 * The earth's wrath: a volcano rises "distance" blocks (default 12) north of the circle, one layer
 * of netherrack a second, "height" layers high (default 8), narrowing as it climbs, with lava in
 * its throat. Blocks that can't be broken are left.
 */
class RiteEffectRaiseVolcano(private val distance: Int, private val height: Int) : RiteEffect() {
    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        // Reading the counter before it is incremented makes the first layer 0, so the base sits
        // level with the heart.
        val layer = stage.getAndIncrement()

        if (!world.isRemote) {
            val centre = position.add(0, layer, -distance)
            // With height 8, layers 0..7 have radii 8 down to 1, so the top layer is a single lava
            // block.
            val radius = height - layer

            for (x in -radius..radius) {
                for (z in -radius..radius) {
                    // The test keeps offsets inside the circle. For radius 2, (2,0) is kept and
                    // (2,1) is not, because 5 > 4.
                    if (x * x + z * z <= radius * radius) {
                        val pos = centre.add(x, 0, z)
                        // The centre of every layer is lava, which forms a lava column up the
                        // middle of the cone.
                        val throat = x == 0 && z == 0

                        if (world.isBlockBreakable(pos)) {
                            world.setBlockState(pos, if (throat) Blocks.LAVA.defaultState else Blocks.NETHERRACK.defaultState)
                        }
                    }
                }
            }

            world.playSound(null, centre, SoundEvents.ENTITY_GENERIC_EXPLODE, SoundCategory.BLOCKS, 1f, 0.5f)
        }

        // With height 8, the call that builds layer 7 returns COMPLETED.
        return if (layer + 1 < height) RiteHandler.Result.UPKEEP else RiteHandler.Result.COMPLETED
    }

    companion object {
        @JvmField
        val DESERIALIZER: (JsonObject) -> RiteEffectRaiseVolcano = {
            RiteEffectRaiseVolcano(JsonUtils.getInt(it, "distance", 12), JsonUtils.getInt(it, "height", 8))
        }
    }
}

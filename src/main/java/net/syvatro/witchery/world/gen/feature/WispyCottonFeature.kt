/*
 * Scatters wispy cotton blocks in the spirit world, running in about three of four chunks and,
 * unlike the base filter, accepting jungle biome types. Each run picks one random centre in the
 * chunk and makes 64 placement tries around it.
 */
package net.syvatro.witchery.world.gen.feature

import java.util.Random

import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.WorldServer
import net.minecraft.world.gen.IChunkGenerator
import net.minecraftforge.common.BiomeDictionary
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryDimensions

class WispyCottonFeature : WitcheryFeature() {
    /**
     * nextInt(4) != 0 passes for 1, 2 and 3 out of 0 to 3, a 3 in 4 chance, drawn from the world's
     * own random rather than the generator's random.
     */
    override fun canGenerate(world: World, position: BlockPos) = world.field_73012_v.nextInt(4) != 0 && WitcheryDimensions.SPIRIT_WORLD.isCurrentDimension(world)

    /**
     * JUNGLE is in the base excluded set, so it is let through here; every other type falls back
     * to the base check.
     */
    override fun isBiomeCategoryValid(category: BiomeDictionary.Type) = category == BiomeDictionary.Type.JUNGLE || super.isBiomeCategoryValid(category)

    override fun generate(world: WorldServer, position: BlockPos, random: Random, chunkGenerator: IChunkGenerator) {
        // The offset is 8 plus 0 to 15, so a chunk corner at x = 32 gives a centre x from 40 to
        // 55.
        val x = position.func_177958_n() + random.nextInt(16) + 8
        val z = position.func_177952_p() + random.nextInt(16) + 8
        val height = random.nextInt(world.func_189649_b(x, z) + 32)
        // Each try differs from the centre by two nextInt(8) draws subtracted, -7 to 7
        // horizontally, and by -3 to 3 vertically.
        for (i in 0 until 64) {
            val pos = BlockPos(
                x + random.nextInt(8) - random.nextInt(8),
                height + random.nextInt(4) - random.nextInt(4),
                z + random.nextInt(8) - random.nextInt(8),
            )

            // The y < 255 limit matters only when the provider check is true; otherwise that part
            // of the condition always passes.
            if (world.func_175623_d(pos) && (!world.field_73011_w.func_177495_o() || pos.func_177956_o() < 255) && WitcheryBlocks.WISPY_COTTON.func_180671_f(
                    world,
                    pos,
                    WitcheryBlocks.WISPY_COTTON.func_176223_P(),
                )
            ) {
                world.func_180501_a(pos, WitcheryBlocks.WISPY_COTTON.func_176223_P(), 2)
            }
        }
    }
}

/*
 * Base for world generators that run once per chunk. The IWorldGenerator entry turns chunk
 * coordinates into the chunk's corner block, asks the subclass's canGenerate, then requires every
 * biome type of the biome there to pass isBiomeCategoryValid before calling the subclass's
 * placement generate. Subclasses may widen or narrow the biome filter by overriding it.
 */
package net.syvatro.witchery.world.gen.feature

import java.util.Random

import net.minecraft.util.Rotation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.WorldServer
import net.minecraft.world.chunk.IChunkProvider
import net.minecraft.world.gen.IChunkGenerator
import net.minecraftforge.common.BiomeDictionary
import net.minecraftforge.fml.common.IWorldGenerator

abstract class WitcheryFeature : IWorldGenerator {
    companion object {
        /**
         * By default a biome carrying any one of these types is skipped entirely.
         */
        @JvmField
        val EXCLUDED_BIOME_CATEGORIES = hashSetOf(
            BiomeDictionary.Type.SWAMP,
            BiomeDictionary.Type.RIVER,
            BiomeDictionary.Type.OCEAN,
            BiomeDictionary.Type.MOUNTAIN,
            BiomeDictionary.Type.JUNGLE,
            BiomeDictionary.Type.BEACH,
        )

        private val ROTATIONS = Rotation.values()

        /**
         * Uniform pick over all Rotation constants, cached once in ROTATIONS.
         */
        @JvmStatic
        fun getRotation(random: Random) = ROTATIONS[random.nextInt(ROTATIONS.size)]
    }

    override fun generate(random: Random, chunkX: Int, chunkZ: Int, world: World, chunkGenerator: IChunkGenerator, chunkProvider: IChunkProvider) {
        // shl 4 multiplies by 16, so chunk (3, -2) gives the corner (48, 0, -32).
        val position = BlockPos(chunkX shl 4, 0, chunkZ shl 4)
        if (canGenerate(world, position)) {
            val types = BiomeDictionary.getTypes(world.func_180494_b(position))
            // Every biome type of the chunk's biome has to be accepted
            val allValid = types.all(::isBiomeCategoryValid)

            if (allValid) {
                // The cast throws ClassCastException if the world passed in is not a WorldServer.
                generate(world as WorldServer, position, random, chunkGenerator)
            }
        }
    }

    abstract fun canGenerate(world: World, position: BlockPos): Boolean

    open fun isBiomeCategoryValid(category: BiomeDictionary.Type) = category !in EXCLUDED_BIOME_CATEGORIES

    abstract fun generate(world: WorldServer, position: BlockPos, random: Random, chunkGenerator: IChunkGenerator)
}

/*
 * Finds the nearest StrawMan structure from (-5000, 64, -5000) and populates the chunks around it.
 * It then locates the one mob spawner near the found chunk's corner and checks that it holds a
 * zombie or skeleton. Finally it shows that the spawner produces a mob only after a player arrives
 * nearby.
 */
package net.syvatro.witchery.world.gen.structure

import net.minecraft.entity.monster.EntitySkeleton
import net.minecraft.entity.monster.EntityZombie
import net.minecraft.init.Blocks
import net.minecraft.tileentity.TileEntityMobSpawner
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.chunk.IChunkProvider
import net.minecraft.world.gen.IChunkGenerator
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.init.data.world.WitcheryStructures
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StrawManStructurePieceTest {
    @Test
    fun `a generated straw man holds a spawner above its marker that spawns a zombie or skeleton near a player`() {
        val world = ModStart.world
        val found = WitcheryStructures.REGISTRY["witchery:StrawMan"]!!.func_180706_b(world, BlockPos(-5000, 64, -5000), false)!!
        // Shifting right by 4 turns a block coordinate into a chunk coordinate, rounding toward
        // negative infinity, so a block x of -4999 gives chunk -313.
        val chunkX = found.x shr 4
        val chunkZ = found.z shr 4

        // The chunks around the straw man are populated, as the game does once they exist.
        val provider = IChunkProvider { x, z -> world.getChunk(x, z) }
        val generator = object : IChunkGenerator {}
        // These are the four chunks from chunkX-1 to chunkX and chunkZ-1 to chunkZ. They meet at
        // block (chunkX * 16, chunkZ * 16), which is where the spawner search below is centred.
        for (x in chunkX - 1..chunkX) for (z in chunkZ - 1..chunkZ) world.getChunk(x, z).populate(provider, generator)

        // The search covers 3 blocks either side of that corner at every height, a column 7 by 256
        // by 7. single fails if it finds no spawner or more than one.
        val spawner = BlockPos.getAllInBox(BlockPos(chunkX * 16 - 3, 0, chunkZ * 16 - 3), BlockPos(chunkX * 16 + 3, 255, chunkZ * 16 + 3))
            .single { world.getBlockState(it).block == Blocks.MOB_SPAWNER }
        val mob = (world.getTileEntity(spawner) as TileEntityMobSpawner).spawnerBaseLogic.entityId.toString()
        assertTrue(mob in listOf("minecraft:zombie", "minecraft:skeleton"), mob)

        // It waits for a player within 16 blocks; with one there, it spawns as the server ticks.
        val near = AxisAlignedBB(spawner).grow(5.0)
        fun mobs() = world.getEntitiesWithinAABB(EntityZombie::class.java, near).size + world.getEntitiesWithinAABB(EntitySkeleton::class.java, near).size
        repeat(5) { ModStart.server.tick() }
        assertEquals(0, mobs())
        // The player stands 8 blocks south of the spawner's centre, inside its range, and a single
        // tick is expected to be enough for a spawn.
        ModStart.player("watcher", spawner.x + 0.5, spawner.y.toDouble(), spawner.z + 8.5)
        ModStart.server.tick()
        assertTrue(mobs() > 0)
    }
}

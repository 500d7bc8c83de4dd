/*
 * Checks that a poppet shelf's chunk ticket survives a save and reload. The shelf is set in the
 * started world and its chunks are saved. A second server then loads the same data folder, and the
 * reloaded tile's ticket must carry the shelf's coordinates and be the only persistent ticket on
 * its chunk.
 */
package net.syvatro.witchery.block

import net.minecraft.server.MinecraftServer
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.ChunkPos
import net.minecraftforge.common.ForgeChunkManager
import net.syvatro.witchery.ModStart
import net.syvatro.witchery.block.entity.TileEntityPoppetShelf
import net.syvatro.witchery.init.WitcheryBlocks
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PoppetShelfTest {
    @Test
    fun `a poppet shelf's chunk ticket comes back to it alone when its world is saved and loaded again`() {
        val at = BlockPos(960, 64, 900)
        ModStart.world.setBlockState(at, WitcheryBlocks.POPPET_SHELF.defaultState)
        // The shelf and its ticket are written to disk before the second server reads that folder.
        ModStart.world.saveAllChunks()

        // The saved world loaded again by a server on its folder, as the start loads a world with its tickets.
        val world = MinecraftServer(ModStart.server.dataDirectory).apply { loadAllWorlds("world", 0L) }.getWorld(0)

        val ticket = (world.getTileEntity(at) as TileEntityPoppetShelf).ticket!!
        // The shelf's coordinates are stored in the ticket's modData under these three keys.
        assertEquals(listOf(960, 64, 900), listOf("poppetX", "poppetY", "poppetZ").map { ticket.modData.getInteger(it) })
        // A one-element list fails if the reload left the chunk with a second ticket or with none.
        assertEquals(listOf(ticket), ForgeChunkManager.getPersistentChunksFor(world)[ChunkPos(at)].toList())
    }
}

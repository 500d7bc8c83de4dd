package net.syvatro.witchery.block.entity

import net.minecraft.util.math.ChunkPos
import net.minecraftforge.common.ForgeChunkManager
import net.syvatro.witchery.WitcheryResurrected

/**
 * A shelf that holds poppets; poppets on a shelf keep working while their owner is away, and the
 * shelf keeps its chunk loaded through a chunk ticket (restored by WitcheryResurrected's
 * ChunkLoadCallback from the shelf's position in the ticket's data).
 */
class TileEntityPoppetShelf : InventoryTileEntity(4) {
    var ticket: ForgeChunkManager.Ticket? = null
        set(value) {
            field?.takeIf { it !== value }?.let(ForgeChunkManager::releaseTicket)
            field = value
            value?.let { ForgeChunkManager.forceChunk(it, ChunkPos(pos)) }
        }

    override fun onLoad() {
        if (!world.isRemote && ticket == null) {
            ticket = ForgeChunkManager.requestTicket(WitcheryResurrected.instance, world, ForgeChunkManager.Type.NORMAL)?.apply {
                modData.setInteger("poppetX", pos.x)
                modData.setInteger("poppetY", pos.y)
                modData.setInteger("poppetZ", pos.z)
            }
        }
    }

    override fun func_145843_s() {
        super.func_145843_s()
        ticket?.let(ForgeChunkManager::releaseTicket)
    }

    override fun func_70297_j_() = 1
}

package net.syvatro.witchery.world.dimension

import net.minecraft.block.BlockHorizontal
import net.minecraft.init.Blocks
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.storage.WorldSavedData
import net.syvatro.witchery.block.BlockMirror
import net.syvatro.witchery.block.entity.TileEntityMirror
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryDimensions
import net.syvatro.witchery.init.WitcheryTileEntities

/**
 * The mirror world's data: how many of its cells are given to mirrors. Cell n has its corner at
 * (16n, 64, 0), so its anchor, the unbreakable mirror's top half, stands at (16n + 4, 72, 8).
 */
class MirrorWorldData(name: String) : WorldSavedData(name) {
    private var cells = 0

    override fun readFromNBT(nbt: NBTTagCompound) {
        cells = nbt.getInteger("Cells")
    }

    override fun writeToNBT(compound: NBTTagCompound): NBTTagCompound {
        compound.setInteger("Cells", cells)
        return compound
    }

    companion object {
        private const val NAME = "witchery_mirror_cells"

        /**
         * Gives the mirror whose top half is at pos the next free cell: a closed room of mirror wall
         * with the unbreakable mirror at the anchor, facing east into the room and pointing back at
         * this mirror. The mirror's tile gets the anchor as its dimCoords.
         */
        @JvmStatic
        fun giveCell(world: World, pos: BlockPos, tile: TileEntityMirror) {
            val mirrorWorld = world.minecraftServer!!.getWorld(WitcheryDimensions.MIRROR.type.id)
            val storage = mirrorWorld.perWorldStorage
            val data = storage.getOrLoadData(MirrorWorldData::class.java, NAME) as MirrorWorldData?
                ?: MirrorWorldData(NAME).also { storage.setData(NAME, it) }
            val anchor = BlockPos(data.cells * 16 + 4, 72, 8)
            data.cells++
            data.markDirty()

            // The room's inside runs from the anchor 8 blocks east, from the mirror's lower half 4
            // blocks up, and 4 blocks either side of the mirror.
            for (p in BlockPos.getAllInBox(anchor.add(-1, -2, -5), anchor.add(9, 3, 5)))
                mirrorWorld.setBlockState(p, WitcheryBlocks.MIRROR_WALL.defaultState)
            for (p in BlockPos.getAllInBox(anchor.add(0, -1, -4), anchor.add(8, 2, 4)))
                mirrorWorld.setBlockState(p, Blocks.AIR.defaultState)

            val mirror = WitcheryBlocks.UNBREAKABLE_MIRROR.defaultState.withProperty(BlockHorizontal.FACING, EnumFacing.EAST)
            mirrorWorld.setBlockState(anchor.down(), mirror.withProperty(BlockMirror.TOP, false))
            mirrorWorld.setBlockState(anchor, mirror.withProperty(BlockMirror.TOP, true))
            WitcheryTileEntities.MIRROR.getAt(mirrorWorld, anchor)?.let {
                it.dim = world.provider.dimension
                it.dimCoords = pos
                it.isConnected = true
                it.notifyBlockUpdate(false)
            }

            tile.dimCoords = anchor
            tile.notifyBlockUpdate(false)
        }
    }
}

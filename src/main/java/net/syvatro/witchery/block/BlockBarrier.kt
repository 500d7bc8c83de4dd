package net.syvatro.witchery.block

import java.util.Random

import net.minecraft.block.BlockContainer
import net.minecraft.block.material.Material
import net.minecraft.block.state.IBlockState
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.world.World
import net.syvatro.witchery.init.WitcheryTileEntities

/**
 * An unseen wall raised by a rite: nothing passes or breaks it until its tile entity lets it
 * fall.
 */
class BlockBarrier : BlockContainer(Material.BARRIER) {
    init {
        setBlockUnbreakable()
        setResistance(6000000f)
    }

    override fun createNewTileEntity(world: World, meta: Int): TileEntity? = WitcheryTileEntities.BARRIER.create()

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.INVISIBLE

    override fun isOpaqueCube(state: IBlockState) = false

    override fun quantityDropped(random: Random) = 0
}

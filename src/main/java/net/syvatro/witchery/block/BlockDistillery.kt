package net.syvatro.witchery.block

import net.minecraft.block.state.IBlockState
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityDistillery
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryContainers

/**
 * The distillery; while it distils, the burning variant stands in its place.
 */
class BlockDistillery(burning: Boolean) : BlockBurningDevice(burning) {
    override val container get() = WitcheryContainers.distillery

    override val idle get() = WitcheryBlocks.DISTILLERY

    override fun createNewTileEntity(world: World, meta: Int): TileEntity = TileEntityDistillery()

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.ENTITYBLOCK_ANIMATED

    override fun isOpaqueCube(state: IBlockState) = false

    override fun isFullCube(state: IBlockState) = false

    companion object {
        /**
         * Puts the burning or the idle distillery in place, keeping its facing and its contents.
         */
        @JvmStatic
        fun setBurning(world: World, pos: BlockPos, burning: Boolean) =
            BlockBurningDevice.setBurning(world, pos, WitcheryBlocks.DISTILLERY, WitcheryBlocks.DISTILLERY_BURNING, burning)
    }
}

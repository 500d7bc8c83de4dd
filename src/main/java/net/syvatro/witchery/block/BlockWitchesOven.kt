package net.syvatro.witchery.block

import net.minecraft.block.state.IBlockState
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.EnumBlockRenderType
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.entity.TileEntityWitchesOven
import net.syvatro.witchery.init.WitcheryBlocks
import net.syvatro.witchery.init.WitcheryContainers

/**
 * The witches' oven; while it burns, the burning variant stands in its place. Fume funnels join
 * the oven it stands beside.
 */
class BlockWitchesOven(burning: Boolean) : BlockBurningDevice(burning) {
    override val container get() = WitcheryContainers.witchesOven

    override val idle get() = WitcheryBlocks.WITCHES_OVEN

    override fun createNewTileEntity(world: World, meta: Int): TileEntity = TileEntityWitchesOven()

    override fun getRenderType(state: IBlockState) = EnumBlockRenderType.MODEL

    companion object {
        /**
         * Whether the block is a witches' oven, burning or not.
         */
        @JvmStatic
        fun isOven(block: net.minecraft.block.Block) = block is BlockWitchesOven

        /**
         * Puts the burning or the idle oven in place, keeping its facing and its contents.
         */
        @JvmStatic
        fun setBurning(world: World, pos: BlockPos, burning: Boolean) =
            BlockBurningDevice.setBurning(world, pos, WitcheryBlocks.WITCHES_OVEN, WitcheryBlocks.WITCHES_OVEN_BURNING, burning)
    }
}

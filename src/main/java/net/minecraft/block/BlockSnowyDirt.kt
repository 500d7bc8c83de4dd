package net.minecraft.block

import net.minecraft.block.material.Material
import net.minecraft.block.properties.PropertyBool
import net.minecraft.block.state.BlockStateContainer
import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess

/**
 * A dirt-like block that shows as snowy while snow (a block or a layer) lies on it. The property
 * is worked out from the block above, so it is never stored: every state has meta 0.
 */
open class BlockSnowyDirt(material: Material) : Block(material) {
    init {
        setDefaultState(blockState.baseState.withProperty(SNOWY, false))
    }

    override fun createBlockState() = BlockStateContainer(this, SNOWY)

    override fun getMetaFromState(state: IBlockState) = 0

    override fun getActualState(state: IBlockState, worldIn: IBlockAccess, pos: BlockPos): IBlockState {
        val above = worldIn.getBlockState(pos.up()).block
        return state.withProperty(SNOWY, above === Blocks.field_150433_aE || above === Blocks.field_150431_aC)
    }

    companion object {
        @JvmField
        val SNOWY: PropertyBool = PropertyBool.create("snowy")
    }
}

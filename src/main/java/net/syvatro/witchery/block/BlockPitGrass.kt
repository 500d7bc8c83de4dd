/*
 * Provides a grass variant of the pit blocks. It uses a getMaterial instance with its own map
 * colour and the same shape overrides as pit dirt.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockSnowyDirt
import net.minecraft.block.SoundType
import net.minecraft.block.material.MapColor
import net.minecraft.block.state.IBlockState
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class BlockPitGrass : BlockSnowyDirt(BlockPitDirt.getMaterial(MapColor.field_151661_c)) {
    init {
        this.func_149647_a(WitcheryGeneralItems.TAB)
        this.func_149711_c(0.6f)
        this.func_149672_a(SoundType.field_185850_c)
        this.setHarvestLevel("shovel", 0)
    }

    override fun func_180646_a(blockState: IBlockState, worldIn: IBlockAccess, pos: BlockPos) = field_185506_k

    override fun func_149662_c(state: IBlockState) = false

    /**
     * Renders in CUTOUT_MIPPED, unlike the pit dirt and pit podzol blocks, which keep their
     * parent's layer.
     */
    override fun func_180664_k() = BlockRenderLayer.CUTOUT_MIPPED
}

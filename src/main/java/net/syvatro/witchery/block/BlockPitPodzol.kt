/*
 * Provides a podzol variant that shares the PASS_THROUGH material, settings and shape overrides
 * with pit dirt, but extends BlockSnowyDirt.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockSnowyDirt
import net.minecraft.block.SoundType
import net.minecraft.block.state.IBlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class BlockPitPodzol : BlockSnowyDirt(BlockPitDirt.PASS_THROUGH) {
    init {
        this.func_149647_a(WitcheryGeneralItems.TAB)
        this.func_149711_c(0.5f)
        this.func_149672_a(SoundType.field_185849_b)
        this.setHarvestLevel("shovel", 0)
    }

    override fun func_180646_a(blockState: IBlockState, worldIn: IBlockAccess, pos: BlockPos) = field_185506_k

    override fun func_149662_c(state: IBlockState) = false
}

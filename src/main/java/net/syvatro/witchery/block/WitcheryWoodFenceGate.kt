/*
 * Fence gate built on the OAK plank type, given WitcheryGeneralItems.TAB and the same 2.0 and 5.0
 * values as the fence.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockFenceGate
import net.minecraft.block.BlockPlanks
import net.minecraft.block.material.MapColor
import net.minecraft.block.state.IBlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockAccess
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class WitcheryWoodFenceGate : BlockFenceGate(BlockPlanks.EnumType.OAK) {
    init {
        func_149647_a(WitcheryGeneralItems.TAB)

        func_149711_c(2.0f)
        func_149752_b(5.0f)
    }

    /**
     * Returns a fixed colour for every state and position, the same colour the fence passes to its
     * superclass.
     */
    override fun func_180659_g(state: IBlockState, worldIn: IBlockAccess, pos: BlockPos) = MapColor.field_151663_o
}

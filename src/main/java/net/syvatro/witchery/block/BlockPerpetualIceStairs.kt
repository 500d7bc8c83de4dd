/*
 * Sets up stairs built on a given base state so they are as slippery as ice at 0.98, dim light
 * passing through them by 3 levels, and take hardness 2 and resistance 5.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockStairs
import net.minecraft.block.state.IBlockState
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * Stairs of perpetual ice: slippery, and never melting.
 */
class BlockPerpetualIceStairs(baseState: IBlockState) : BlockStairs(baseState) {
    init {
        setDefaultSlipperiness(0.98f)
        setLightOpacity(3)
        setHardness(2f)
        setResistance(5f)
        setCreativeTab(WitcheryGeneralItems.TAB)
    }
}

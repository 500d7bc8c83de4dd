/*
 * Defines a stairs block built from a given IBlockState that stores its wood type, joins
 * WitcheryGeneralItems.TAB and registers with field_150480_ab.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockStairs
import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class WitcheryWoodStairs @JvmOverloads constructor(type: WitcheryWoodType, state: IBlockState, encouragement: Int = 5, flammability: Int = 20) : BlockStairs(state) {
    val type: WitcheryWoodType

    init {
        this.type = type

        func_149647_a(WitcheryGeneralItems.TAB)

        Blocks.field_150480_ab.func_180686_a(this, encouragement, flammability)
    }
}

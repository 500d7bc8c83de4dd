/*
 * Plain block with no behaviour of its own: the constructor passes 2.0 to func_149711_c, sets
 * SoundType.field_185848_a and WitcheryGeneralItems.TAB, and passes itself with 5 and 20 to
 * Blocks.field_150480_ab.func_180686_a.
 */
package net.syvatro.witchery.block

import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.init.Blocks
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class WitcheryBlockPlanks : Block(Material.field_151575_d) {
    init {
        func_149711_c(2.0f)

        func_149672_a(SoundType.field_185848_a)
        func_149647_a(WitcheryGeneralItems.TAB)
        Blocks.field_150480_ab.func_180686_a(this, 5, 20)
    }
}

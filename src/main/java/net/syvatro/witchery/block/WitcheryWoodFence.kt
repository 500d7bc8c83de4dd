/*
 * Wooden fence block with no behaviour of its own: the constructor passes 2.0 to func_149711_c and
 * 5.0 to func_149752_b, then sets SoundType.field_185848_a and WitcheryGeneralItems.TAB.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockFence
import net.minecraft.block.SoundType
import net.minecraft.block.material.MapColor
import net.minecraft.block.material.Material
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class WitcheryWoodFence : BlockFence(Material.field_151575_d, MapColor.field_151663_o) {
    init {
        func_149711_c(2.0f)
        func_149752_b(5.0f)

        func_149672_a(SoundType.field_185848_a)

        func_149647_a(WitcheryGeneralItems.TAB)
    }
}

/*
 * Provides a door block on Material.field_151588_w, given fixed settings and placed in the general
 * item tab.
 */
package net.syvatro.witchery.block

import net.minecraft.block.material.Material
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class BlockPerpetualIceDoor : WitcheryBlockDoor(Material.field_151588_w) {
    init {
        func_149711_c(2.0f)
        func_149752_b(5.0f)
        func_149647_a(WitcheryGeneralItems.TAB)
    }
}

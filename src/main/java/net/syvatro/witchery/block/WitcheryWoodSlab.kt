/*
 * Defines an abstract wood slab block that stores a WitcheryWoodType, with Single and Double
 * subclasses that differ only in what func_176552_j returns. The shared init sets values through
 * func_149711_c and func_149752_b, stores the type, and registers the slab with field_150480_ab.
 */
package net.syvatro.witchery.block

import net.minecraft.block.BlockSlab
import net.minecraft.block.material.Material
import net.minecraft.init.Blocks

abstract class WitcheryWoodSlab(type: WitcheryWoodType, singleSlab: (BlockSlab) -> BlockSlab) : WitcheryBlockSlab(Material.field_151575_d, singleSlab) {
    val type: WitcheryWoodType

    class Single(type: WitcheryWoodType, singleSlab: (BlockSlab) -> BlockSlab) : WitcheryWoodSlab(type, singleSlab) {
        override fun func_176552_j(): Boolean {
            return false
        }
    }

    class Double(type: WitcheryWoodType, singleSlab: (BlockSlab) -> BlockSlab) : WitcheryWoodSlab(type, singleSlab) {
        override fun func_176552_j(): Boolean {
            return true
        }
    }

    init {
        func_149711_c(2.0f)
        func_149752_b(5.0f)

        this.type = type

        // These are the same numbers WitcheryWoodStairs uses by default.
        Blocks.field_150480_ab.func_180686_a(this, 5, 20)
    }
}

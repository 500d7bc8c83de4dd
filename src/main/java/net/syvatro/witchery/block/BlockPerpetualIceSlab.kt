/*
 * Provides perpetual ice slabs. The abstract base applies shared settings and links to
 * WitcheryBlocks.PERPETUAL_ICE_SLAB through a lambda.
 */
package net.syvatro.witchery.block

import net.minecraft.block.material.Material
import net.syvatro.witchery.init.WitcheryBlocks

abstract class BlockPerpetualIceSlab : WitcheryBlockSlab(Material.field_151588_w, { WitcheryBlocks.PERPETUAL_ICE_SLAB }) {
    init {
        this.func_149713_g(3)
        this.func_149711_c(2.0f)
        this.func_149752_b(5.0f)
    }

    // Double and Single differ only in func_176552_j, which returns true and false respectively.
    @Suppress("unused")
    class Double : BlockPerpetualIceSlab() {
        override fun func_176552_j() = true
    }

    class Single() : BlockPerpetualIceSlab() {
        override fun func_176552_j() = false
    }
}

/*
 * Snow-material slab whose single and double forms share hardness, snow sound and a level-0 shovel
 * requirement. The lambda reads WitcheryBlocks.SNOW_SLAB only when called, not when a slab is
 * constructed.
 */
package net.syvatro.witchery.block

import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.syvatro.witchery.init.WitcheryBlocks

abstract class BlockSnowSlab : WitcheryBlockSlab(Material.SNOW, { WitcheryBlocks.SNOW_SLAB }) {
    init {
        setHardness(0.2f)
        setSoundType(SoundType.SNOW)
        setHarvestLevel("shovel", 0)
    }

    class Double : BlockSnowSlab() {
        override fun func_176552_j() = true
    }

    class Single : BlockSnowSlab() {
        override fun func_176552_j() = false
    }
}

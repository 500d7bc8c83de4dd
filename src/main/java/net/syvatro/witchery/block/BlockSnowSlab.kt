package net.syvatro.witchery.block

import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.syvatro.witchery.init.WitcheryBlocks

/**
 * SNOW_SLAB is passed in a lambda, so it is read later rather than while this slab is being
 * constructed.
 */
class BlockSnowSlab(doubleSlab: Boolean) : WitcheryBlockSlab(Material.SNOW, doubleSlab, { WitcheryBlocks.SNOW_SLAB }) {
    init {
        setHardness(0.2f)
        setSoundType(SoundType.SNOW)
        setHarvestLevel("shovel", 0)
    }
}

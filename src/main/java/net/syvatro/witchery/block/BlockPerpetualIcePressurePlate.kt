package net.syvatro.witchery.block

import net.minecraft.block.BlockPressurePlate
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.syvatro.witchery.init.items.WitcheryGeneralItems

/**
 * A pressure plate of perpetual ice or of snow, set off by anything that stands on it.
 */
class BlockPerpetualIcePressurePlate(material: Material) : BlockPressurePlate(material, BlockPressurePlate.Sensitivity.EVERYTHING) {
    init {
        setHardness(0.5f)
        setSoundType(if (material == Material.ICE) SoundType.GLASS else SoundType.SNOW)
        if (material == Material.ICE) {
            setDefaultSlipperiness(0.98f)
        }
        setCreativeTab(WitcheryGeneralItems.TAB)
    }
}

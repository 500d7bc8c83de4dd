package net.syvatro.witchery.init

import net.minecraft.item.EnumDyeColor
import net.syvatro.witchery.block.BlockShadedGlass

// Registers the activated shaded glass of the given colour, without an item
object WitcheryBlocksActivatedShadedGlasses : (EnumDyeColor) -> BlockShadedGlass {
    /**
     * Builds the name from the colour alone, so each colour may be registered only once.
     */
    override fun invoke(color: EnumDyeColor): BlockShadedGlass =
        WitcheryBlocks.register(color.func_176610_l() + "_activated_shaded_glass", BlockShadedGlass(color, true), null)
}

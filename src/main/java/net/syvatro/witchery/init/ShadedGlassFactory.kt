/*
 * Creates a BlockShadedGlass for a dye color with false as its second argument, then registers it
 * through WitcheryBlocks.register under the name the color returns from func_176610_l followed by
 * _shaded_glass, and returns what register returns.
 */
package net.syvatro.witchery.init

import net.minecraft.item.EnumDyeColor
import net.syvatro.witchery.block.BlockShadedGlass

internal object ShadedGlassFactory : (EnumDyeColor) -> BlockShadedGlass {
    override fun invoke(color: EnumDyeColor) =
        WitcheryBlocks.register("${color.func_176610_l()}_shaded_glass", BlockShadedGlass(color, false))
}

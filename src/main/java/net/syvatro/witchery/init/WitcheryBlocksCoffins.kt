package net.syvatro.witchery.init

import net.minecraft.item.EnumDyeColor
import net.syvatro.witchery.block.BlockCoffin

// Registers the coffin of the given colour together with its item
object WitcheryBlocksCoffins : (EnumDyeColor) -> BlockCoffin {
    /**
     * Unlike the activated shaded glass, this passes an item factory, so every coffin colour gets
     * an item.
     */
    override fun invoke(color: EnumDyeColor): BlockCoffin =
        WitcheryBlocks.register(color.func_176610_l() + "_coffin", BlockCoffin(color), WitcheryBlocksCoffinsItem)
}

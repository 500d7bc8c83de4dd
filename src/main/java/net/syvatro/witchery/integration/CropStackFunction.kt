/*
 * Builds an ItemStack from BlockWitchCrop.func_149865_P for a block; any other block type makes
 * the cast throw.
 */
package net.syvatro.witchery.integration

import java.util.function.Function
import net.minecraft.block.Block
import net.minecraft.item.ItemStack
import net.syvatro.witchery.block.BlockWitchCrop

internal object CropStackFunction: Function<Block, ItemStack> {
    override fun apply(t: Block) = ItemStack((t as BlockWitchCrop).func_149865_P())
}

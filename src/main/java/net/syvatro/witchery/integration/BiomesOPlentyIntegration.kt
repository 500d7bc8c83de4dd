/*
 * Gives Biomes O' Plenty fir saplings the same fumes as vanilla spruce saplings. Every other stack
 * goes to the base integration.
 */
package net.syvatro.witchery.integration

import biomesoplenty.api.block.BOPBlocks
import biomesoplenty.api.enums.BOPTrees
import net.minecraft.init.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.init.WitcheryWoodTypes

class BiomesOPlentyIntegration : WitcheryIntegration("biomesoplenty") {
    override fun getByProduct(stack: ItemStack): Item? {
        // Fir saplings give the same fumes as vanilla spruce saplings (meta 1)
        return if (stack.item == Item.getItemFromBlock(BOPBlocks.sapling_0) && stack.itemDamage == BOPTrees.FIR.ordinal)
            // The entry for the vanilla sapling block with meta 1, so a fir matches whatever is
            // stored for spruce.
            WitcheryWoodTypes.saplingFumes[ItemKey[Blocks.SAPLING, 1]]
        else super.getByProduct(stack)
    }

}

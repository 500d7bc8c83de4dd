/*
 * Fulfils a prediction by burying a loot chest when a block is harvested, and never through
 * self-fulfilment. The block must be one of four listed blocks, func_177956_o() must exceed 6, and
 * the shouldActivate roll must pass. The chest then goes one cell down, into space that must be
 * enclosed. A loot table with a random seed is attached to it.
 */
package net.syvatro.witchery.prediction

import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntityChest
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraft.world.storage.loot.LootTableList

class PredictionBuriedTreasure(weight: Int, translationKey: String, duration: Int) : PredictionAlwaysForced(weight, translationKey, duration) {
    /**
     * Always false, so this prediction can come true only through checkHarvestFulfillment.
     */
    override fun shouldTrySelfFulfill(world: World): Boolean {
        return false
    }

    override fun checkHarvestFulfillment(world: World, pos: BlockPos, state: IBlockState, drops: MutableList<ItemStack>, isPastDue: Boolean, veryOld: Boolean): Boolean {
        var lowerPosition = pos
        val block = state.func_177230_c()

        // Because && short-circuits, the random roll is used only after the block and height
        // checks pass.
        return if ((block == Blocks.field_150349_c || block == Blocks.field_150346_d || block == Blocks.field_150354_m || block == Blocks.field_150391_bh) && lowerPosition.func_177956_o() > 6 && shouldActivate(world, isPastDue)) {
            // The chest is only buried where it would be enclosed on the sides and below
            if (world.func_175623_d(lowerPosition.func_177982_a(1, -1, 0)) || world.func_175623_d(lowerPosition.func_177982_a(-1, -1, 0)) || world.func_175623_d(lowerPosition.func_177982_a(0, -1, 1)) || world.func_175623_d(lowerPosition.func_177982_a(0, -1, -1)) || world.func_175623_d(lowerPosition.func_177982_a(0, -2, 0))) {
                return false
            }

            lowerPosition = lowerPosition.func_177977_b()

            val chest = Blocks.field_150486_ae
            // Whatever occupied the target cell is replaced by the chest.
            world.func_175656_a(lowerPosition, chest.func_176223_P())

            val tile = world.func_175625_s(lowerPosition)
            if (tile is TileEntityChest) {
                // If the tile is not a TileEntityChest, no loot table is set, but the method still
                // reports fulfilment.
                tile.func_189404_a(LootTableList.field_186424_f, world.field_73012_v.nextLong())
            }

            return true
        } else {
            false
        }
    }
}

/*
 * Turns the summoned stack into a talisman by recording the ritual's qualifying circles on it. It
 * then removes every block of those circles, along with the block at the ritual position.
 */
package net.syvatro.witchery.rite.sacrifice

import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.BlockCircleGlyph
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.item.ItemCircleTalisman
import net.syvatro.witchery.util.findCircleBlocks
class BindCirclesItemAction : ItemRiteSacrifice.SummonedItemAction() {
    override fun invoke(stack: ItemStack, world: World, position: BlockPos, ritual: TileEntityCircle.ActivatedRitual): Boolean {
        // Only circles with a BlockCircleGlyph glyph and a size listed in sizeNames qualify.
        // Sorting by ascending size means addCircle sees the smallest circle first.
        val circles = ritual.circles.filter {
            it.glyph is BlockCircleGlyph && ItemCircleTalisman.sizeNames.containsKey(it.size)
        }.sortedBy { it.size }
        
        // Every circle is recorded on the stack before any block is cleared.
        circles.forEach {
            ItemCircleTalisman.addCircle(stack, it)
        }
        
        circles.forEach {
            findCircleBlocks(position, it.size) {
                world.setBlockToAir(it)
            }
            
            world.setBlockToAir(position)
        }
        
        // Reports success even when no circle qualifies.
        return true
    }
}

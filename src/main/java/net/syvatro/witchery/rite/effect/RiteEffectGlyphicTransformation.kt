/*
 * Takes the first glyph chalk block found among the sacrificed items. Every glyph block in each of
 * the rite's glyph circles is then rewritten as that chalk, keeping each block's GLYPH property.
 * Circles already drawn in that chalk are left alone. The work is done in a single call, and the
 * client returns COMPLETED at once.
 */
package net.syvatro.witchery.rite.effect

import java.util.concurrent.atomic.AtomicInteger
import net.minecraft.item.ItemBlock
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.block.BlockCircleGlyph
import net.syvatro.witchery.block.entity.TileEntityCircle
import net.syvatro.witchery.rite.RiteHandler
import net.syvatro.witchery.util.findCircleBlocks

/**
 * Redraws the rite's glyph circles in the glyph of the chalk sacrificed to it, each glyph keeping
 * its shape. Without a glyph chalk among the sacrifices the rite is refunded.
 */
class RiteEffectGlyphicTransformation : RiteEffect() {
    override val runTime get() = 1

    override fun process(world: World, position: BlockPos, ticks: Int, stage: AtomicInteger, ritual: TileEntityCircle.ActivatedRitual): RiteHandler.Result {
        if (world.isRemote) {
            return RiteHandler.Result.COMPLETED
        }

        // Sacrifices that are not block items, or whose block is not a BlockCircleGlyph, are
        // skipped. With no chalk found, the rite is refunded.
        val glyph = ritual.sacrificedItems.values
            .mapNotNull { (it.stack.item as? ItemBlock)?.block as? BlockCircleGlyph }
            .firstOrNull() ?: return RiteHandler.Result.ABORTED_REFUND

        for (circle in ritual.circles) {
            if (circle.glyph is BlockCircleGlyph && circle.glyph != glyph) {
                // The lambda returns true for every position it visits, including those whose
                // block is not the circle's glyph.
                findCircleBlocks(position, circle.size) { mutable ->
                    val pos = mutable.toImmutable()
                    val state = world.getBlockState(pos)

                    if (state.block == circle.glyph) {
                        // Copying GLYPH from the old state is what keeps each block's shape when
                        // its chalk changes.
                        world.setBlockState(pos, glyph.defaultState.withProperty(BlockCircleGlyph.GLYPH, state.getValue(BlockCircleGlyph.GLYPH)))
                    }

                    true
                }
            }
        }

        return RiteHandler.Result.COMPLETED
    }
}

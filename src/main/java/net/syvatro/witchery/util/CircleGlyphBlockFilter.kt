/*
 * Block predicate that rejects every block: invoke always returns false.
 */
package net.syvatro.witchery.util

import net.minecraft.block.Block

object CircleGlyphBlockFilter : (Block) -> Boolean {
    override fun invoke(p1: Block): Boolean = false
}

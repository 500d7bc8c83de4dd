/*
 * Wraps whatever block it receives in a newly constructed ItemDemonHeart on every call.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.item.ItemDemonHeart

object WitcheryBlocksDemonHeart : (Block) -> ItemDemonHeart {
    override fun invoke(block: Block): ItemDemonHeart = ItemDemonHeart(block)
}

/*
 * Wraps the given block in BlockStatueOfWorship's nested ClassItemBlock, giving a (Block) -> item
 * factory for that block.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.syvatro.witchery.block.BlockStatueOfWorship

internal object StatueOfWorshipItemFactory : (Block) -> BlockStatueOfWorship.ClassItemBlock {
    override fun invoke(receiver: Block): BlockStatueOfWorship.ClassItemBlock = BlockStatueOfWorship.ClassItemBlock(receiver)
}

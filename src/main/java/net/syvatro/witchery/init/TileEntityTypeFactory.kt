/*
 * Builds a TileEntityType from a tile entity supplier and block suppliers, resolving the blocks
 * only when invoke runs.
 */
package net.syvatro.witchery.init

import net.minecraft.block.Block
import net.minecraft.tileentity.TileEntity
import net.minecraft.tileentity.TileEntityType

class TileEntityTypeFactory(private val factory: () -> TileEntity, private vararg val validBlocks: () -> Block?, private val javaClass: Class<*>) : () -> TileEntityType<*> {
    override fun invoke(): TileEntityType<*> {
        // Block suppliers returning null are dropped, so the type lists just the blocks that
        // resolve.
        val blocks = validBlocks.mapNotNull { it() }

        return TileEntityType.Builder.create(factory, *blocks.toTypedArray()).entity(javaClass).build(null)
    }
}

/*
 * Singleton function object constructing a fresh TileEntityRemovedBlock on every call to invoke.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntityRemovedBlock

object RemovedBlockFactory : () -> TileEntityRemovedBlock {
    override fun invoke(): TileEntityRemovedBlock {
        return TileEntityRemovedBlock()
    }
}

/*
 * Singleton supplier that returns a new BlockAreaMarker.TileEntityAreaTeleportPullProtect, the
 * nested tile entity class, each time it is invoked.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.BlockAreaMarker

object TeleportDecurseFactory : () -> BlockAreaMarker.TileEntityAreaTeleportPullProtect {
    override fun invoke(): BlockAreaMarker.TileEntityAreaTeleportPullProtect {
        return BlockAreaMarker.TileEntityAreaTeleportPullProtect()
    }
}

/*
 * Singleton supplier returning a newly constructed TileEntityMirror on each invocation.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntityMirror

object MirrorFactory : () -> TileEntityMirror {
    override fun invoke(): TileEntityMirror {
        return TileEntityMirror()
    }
}

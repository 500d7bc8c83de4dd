/*
 * Singleton supplier that builds a fresh TileEntityStatueGoddess on every invocation, for
 * registration code.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntityStatueGoddess

object GoddessStatueFactory : () -> TileEntityStatueGoddess {
    override fun invoke(): TileEntityStatueGoddess {
        return TileEntityStatueGoddess()
    }
}

/*
 * Singleton function object returning a newly constructed TileEntityVoidBramble each time invoke
 * is called.
 */
package net.syvatro.witchery.init

import net.syvatro.witchery.block.entity.TileEntityVoidBramble

object VoidBrambleFactory : () -> TileEntityVoidBramble {
    override fun invoke(): TileEntityVoidBramble {
        return TileEntityVoidBramble()
    }
}

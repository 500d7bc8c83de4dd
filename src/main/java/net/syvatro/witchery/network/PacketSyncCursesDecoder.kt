/*
 * Builds a PacketSyncCurses by passing the received PacketBuffer directly to its constructor.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer

internal object PacketSyncCursesDecoder : (PacketBuffer) -> PacketSyncCurses  {
    override fun invoke(buffer: PacketBuffer) = PacketSyncCurses(buffer)
}

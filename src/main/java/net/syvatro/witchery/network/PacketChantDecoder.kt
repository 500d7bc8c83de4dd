/*
 * Builds a PacketChant by handing the incoming PacketBuffer to its constructor.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer

internal object PacketChantDecoder : (PacketBuffer) -> PacketChant  {
    override fun invoke(buffer: PacketBuffer) = PacketChant(buffer)
}

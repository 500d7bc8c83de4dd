/*
 * Builds a PacketPlayerStyle by handing the received PacketBuffer directly to its constructor.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer

internal object PacketPlayerStyleDecoder : (PacketBuffer) -> PacketPlayerStyle {
    override fun invoke(buffer: PacketBuffer) = PacketPlayerStyle(buffer)
}

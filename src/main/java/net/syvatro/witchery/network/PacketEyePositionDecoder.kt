/*
 * Builds a PacketEyePosition by passing the received PacketBuffer directly to its constructor.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer

internal object PacketEyePositionDecoder : (PacketBuffer) -> PacketEyePosition {
    override fun invoke(buffer: PacketBuffer) = PacketEyePosition(buffer)
}

/*
 * Builds a PacketAddGraveyardMist by passing the received PacketBuffer straight to its
 * constructor.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer

internal object PacketAddGraveyardMistDecoder : (PacketBuffer) -> PacketAddGraveyardMist {
    override fun invoke(buffer: PacketBuffer) = PacketAddGraveyardMist(buffer)
}

/*
 * Decoding function that builds a PacketBrewPrepared from a PacketBuffer via its constructor.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer

internal object PacketBrewPreparedDecoder : (PacketBuffer) -> PacketBrewPrepared  {
    override fun invoke(buffer: PacketBuffer) = PacketBrewPrepared(buffer)
}

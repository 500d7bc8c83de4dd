/*
 * Builds a PacketParticles by passing the received PacketBuffer directly to its constructor.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer

internal object PacketParticlesDecoder : (PacketBuffer) -> PacketParticles  {
    override fun invoke(buffer: PacketBuffer) = PacketParticles(buffer)
}

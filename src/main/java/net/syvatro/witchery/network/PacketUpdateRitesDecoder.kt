/*
 * Turns a received buffer into a PacketUpdateRites by handing it to that packet's buffer
 * constructor.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.network.resources.PacketUpdateRites

internal object PacketUpdateRitesDecoder : (PacketBuffer) -> PacketUpdateRites {
    override fun invoke(buffer: PacketBuffer) = PacketUpdateRites(buffer)
}

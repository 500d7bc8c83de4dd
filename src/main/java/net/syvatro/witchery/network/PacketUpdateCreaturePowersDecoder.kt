/*
 * Turns a received buffer into a PacketUpdateCreaturePowers; the packet's buffer constructor does
 * all the reading.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.network.resources.PacketUpdateCreaturePowers

internal object PacketUpdateCreaturePowersDecoder : (PacketBuffer) -> PacketUpdateCreaturePowers {
    override fun invoke(buffer: PacketBuffer) = PacketUpdateCreaturePowers(buffer)
}

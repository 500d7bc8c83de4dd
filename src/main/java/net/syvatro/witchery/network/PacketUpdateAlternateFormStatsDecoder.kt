/*
 * Turns a received buffer into a PacketUpdateAlternateFormStats by handing it to that packet's
 * buffer constructor, which does all the reading.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.network.resources.PacketUpdateAlternateFormStats

internal object PacketUpdateAlternateFormStatsDecoder : (PacketBuffer) -> PacketUpdateAlternateFormStats {
    override fun invoke(buffer: PacketBuffer) = PacketUpdateAlternateFormStats(buffer)
}

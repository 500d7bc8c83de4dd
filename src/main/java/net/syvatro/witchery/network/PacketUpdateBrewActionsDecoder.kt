/*
 * Turns a received buffer into a PacketUpdateBrewActions; the packet's buffer constructor does all
 * the reading.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.network.resources.PacketUpdateBrewActions

internal object PacketUpdateBrewActionsDecoder : (PacketBuffer) -> PacketUpdateBrewActions {
    override fun invoke(buffer: PacketBuffer) = PacketUpdateBrewActions(buffer)
}

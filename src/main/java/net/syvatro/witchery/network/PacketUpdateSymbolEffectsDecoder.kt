/*
 * Turns a received buffer into a PacketUpdateSymbolEffects; the packet's buffer constructor does
 * all the reading.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.network.resources.PacketUpdateSymbolEffects

internal object PacketUpdateSymbolEffectsDecoder : (PacketBuffer) -> PacketUpdateSymbolEffects {
    override fun invoke(buffer: PacketBuffer) = PacketUpdateSymbolEffects(buffer)
}

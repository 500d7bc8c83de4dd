/*
 * Decodes a PacketUpdateSpiritEffects from the resources package; as a plain function object it
 * just forwards the PacketBuffer to the constructor.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.network.resources.PacketUpdateSpiritEffects

internal object PacketUpdateSpiritEffectsDecoder : (PacketBuffer) -> PacketUpdateSpiritEffects  {
    override fun invoke(buffer: PacketBuffer) = PacketUpdateSpiritEffects(buffer)
}

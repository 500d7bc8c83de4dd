/*
 * Decodes a PacketTransformationCheat from the medallion package; as a plain function object it
 * just forwards the PacketBuffer to the constructor.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.network.medallion.PacketTransformationCheat

internal object PacketTransformationCheatDecoder : (PacketBuffer) -> PacketTransformationCheat  {
    override fun invoke(buffer: PacketBuffer) = PacketTransformationCheat(buffer)
}

/*
 * Decodes a PacketFormCheat from the medallion package, letting its constructor read the given
 * PacketBuffer.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.network.medallion.PacketFormCheat

internal object PacketFormCheatDecoder : (PacketBuffer) -> PacketFormCheat  {
    override fun invoke(buffer: PacketBuffer) = PacketFormCheat(buffer)
}

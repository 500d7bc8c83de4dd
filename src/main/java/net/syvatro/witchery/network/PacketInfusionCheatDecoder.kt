/*
 * Decodes a PacketInfusionCheat from the medallion package by passing the PacketBuffer unchanged
 * to its constructor.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.network.medallion.PacketInfusionCheat

internal object PacketInfusionCheatDecoder : (PacketBuffer) -> PacketInfusionCheat  {
    override fun invoke(buffer: PacketBuffer) = PacketInfusionCheat(buffer)
}

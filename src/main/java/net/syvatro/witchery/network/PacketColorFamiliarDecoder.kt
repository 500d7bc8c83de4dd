/*
 * Decodes a PacketColorFamiliar from the medallion package by handing the PacketBuffer to its
 * constructor unchanged.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.network.medallion.PacketColorFamiliar

internal object PacketColorFamiliarDecoder : (PacketBuffer) -> PacketColorFamiliar  {
    override fun invoke(buffer: PacketBuffer) = PacketColorFamiliar(buffer)
}

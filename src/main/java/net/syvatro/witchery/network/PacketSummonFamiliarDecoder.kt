/*
 * Decodes a PacketSummonFamiliar from the medallion package by handing the PacketBuffer unchanged
 * to its constructor.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.network.medallion.PacketSummonFamiliar

internal object PacketSummonFamiliarDecoder : (PacketBuffer) -> PacketSummonFamiliar  {
    override fun invoke(buffer: PacketBuffer) = PacketSummonFamiliar(buffer)
}

/*
 * Decodes a PacketChooseFamiliar from the medallion package by passing the PacketBuffer to its
 * constructor unchanged.
 */
package net.syvatro.witchery.network

import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.network.medallion.PacketChooseFamiliar

internal object PacketChooseFamiliarDecoder : (PacketBuffer) -> PacketChooseFamiliar  {
    override fun invoke(buffer: PacketBuffer) = PacketChooseFamiliar(buffer)
}

package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer

interface WitcheryNetworkPacket {
    @JvmDefault
    fun write(buffer: PacketBuffer) {}

    /**
     * Packets built empty read their fields here; their buffer constructor calls it.
     */
    @JvmDefault
    fun read(buffer: PacketBuffer) {}
    fun apply(player: EntityPlayer)
}

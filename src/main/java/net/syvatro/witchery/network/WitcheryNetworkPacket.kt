package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer

interface WitcheryNetworkPacket {
    @JvmDefault
    fun write(buffer: PacketBuffer) {}
    fun apply(player: EntityPlayer)
}

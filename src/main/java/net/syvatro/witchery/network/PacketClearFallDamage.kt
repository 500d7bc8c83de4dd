/*
 * Holds no fields, and the buffer constructor reads nothing; applying it sets the receiving
 * player's field_70143_R to zero.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer

class PacketClearFallDamage() : WitcheryNetworkPacket {
    override fun apply(player: EntityPlayer) {
        player.field_70143_R = 0f
    }

    constructor(buffer: PacketBuffer) : this()
}

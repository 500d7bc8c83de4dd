/*
 * Carries one brew index and stores it in the receiving player's entity data under
 * "WitcheryLastBrewIndex". The buffer constructor reads back the single integer that write
 * produced.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer

class PacketBrewPrepared(private val brewIndex: Int) : WitcheryNetworkPacket {
    override fun write(buffer: PacketBuffer) {
        buffer.func_150787_b(brewIndex)
    }

    override fun apply(player: EntityPlayer) {
        player.entityData.func_74768_a("WitcheryLastBrewIndex", brewIndex)
    }

    constructor(buffer: PacketBuffer) : this(buffer.func_150792_a())
}

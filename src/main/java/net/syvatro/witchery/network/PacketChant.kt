/*
 * Sends a chant as its registry id, resolves it back from the id, and runs it for the receiving
 * player.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.common.Chant

class PacketChant(private val chant: Chant) : WitcheryNetworkPacket {
    override fun write(buffer: PacketBuffer) {
        buffer.func_150787_b(Chant.REGISTRY.getId(chant))
    }

    override fun apply(player: EntityPlayer) {
        chant.execute(player)
    }

    /**
     * An id with no registered chant makes the non-null assertion throw here.
     */
    constructor(buffer: PacketBuffer) : this(Chant.REGISTRY.get(buffer.func_150792_a())!!)
}

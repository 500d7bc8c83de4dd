/*
 * Carries an optional block position and stores it in ClientEvents.fog when applied, so a null
 * position clears it. A boolean flag is written before the position and read back by the buffer
 * constructor.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.client.ClientEvents

class PacketAddGraveyardMist(private val position: BlockPos?) : WitcheryNetworkPacket {
    override fun write(buffer: PacketBuffer) {
        // The flag tells the reading constructor whether a position follows, which is how null
        // survives the round trip.
        if (position != null) {
            buffer.writeBoolean(true)
            buffer.func_179255_a(position)
        } else {
            buffer.writeBoolean(false)
        }
    }

    override fun apply(player: EntityPlayer) {
        ClientEvents.fog = position
    }

    constructor(buffer: PacketBuffer) : this(if (buffer.readBoolean()) buffer.func_179259_c() else null)
}

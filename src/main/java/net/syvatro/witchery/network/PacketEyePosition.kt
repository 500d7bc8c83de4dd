/*
 * Tells the receiver which entity the eye view follows, or that it stops, by updating the eye
 * fields in ClientEvents.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.client.ClientEvents

class PacketEyePosition : WitcheryNetworkPacket {
    private val entityID: Int
    private val start: Boolean

    override fun write(buffer: PacketBuffer) {
        buffer.func_150787_b(entityID)
        buffer.writeBoolean(start)
    }

    override fun apply(player: EntityPlayer) {
        // -1 encodes a null entity from the constructor. An id that is missing from the player's
        // world also gives null, which turns usingEye off.
        val entity = if (entityID == -1) null else player.field_70170_p.func_73045_a(entityID)
        // eyeStartTime is reset on every packet, but eyeRenderStartTime only when start is true,
        // and both take the same world call's value.
        if (start)
            ClientEvents.eyeRenderStartTime = player.field_70170_p.func_82737_E()
        ClientEvents.eyeStartTime = player.field_70170_p.func_82737_E()
        if (entity != null) {
            ClientEvents.usingEye = true
            ClientEvents.eye = entity
        } else ClientEvents.usingEye = false
    }


    constructor(entity: Entity?, start: Boolean) {
        entityID = entity?.func_145782_y() ?: -1
        this.start = start
    }

    constructor(buffer: PacketBuffer) {
        entityID = buffer.func_150792_a()
        start = buffer.readBoolean()
    }
}

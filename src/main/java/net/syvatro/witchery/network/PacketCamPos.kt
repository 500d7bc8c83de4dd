/*
 * Carries two flags and an entity ID, serialized as two booleans and then a var-int, and on apply
 * copies them into the shared camera fields of ClientEvents.
 */
package net.syvatro.witchery.network

import net.minecraft.client.Minecraft
import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.client.ClientEvents

class PacketCamPos() : WitcheryNetworkPacket {
    constructor(buffer: PacketBuffer) : this() {
        read(buffer)
    }

    private var active = false
    private var updatePosition = false
    private var entityID = 0

    constructor(active: Boolean, updatePosition: Boolean, entity: Entity?) : this() {
        this.active = active
        this.updatePosition = updatePosition
        // A null entity is sent as ID 0.
        entityID = entity?.entityId ?: 0
    }

    /**
     * Fields must be read in the same order that write puts them.
     */
    override fun read(buffer: PacketBuffer) {
        active = buffer.readBoolean()
        updatePosition = buffer.readBoolean()
        entityID = buffer.readVarInt()
    }

    override fun write(buffer: PacketBuffer) {
        buffer.writeBoolean(active)
        buffer.writeBoolean(updatePosition)
        buffer.writeVarInt(entityID)
    }

    override fun apply(player: EntityPlayer) {
        ClientEvents.moveCameraActive = active
        // Deactivating only clears the flag, so the timestamp and target ID keep their last
        // values.
        if (active) {
            ClientEvents.ticksSinceActive = Minecraft.getSystemTime()
            // The target changes only when both flags are true, so an active packet with
            // updatePosition false keeps the previous target.
            if (updatePosition) {
                ClientEvents.moveCameraToEntityID = entityID
            }
        }
    }
}

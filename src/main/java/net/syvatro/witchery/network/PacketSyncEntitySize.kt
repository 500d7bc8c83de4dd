/*
 * Copies an entity's width, height, step height and, for players, eye height into a packet, then
 * applies them on the receiving side to the entity with the same id in the player's world. read
 * and write use the same field order, and the two must stay in step.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.Entity
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.util.ResizingUtils

class PacketSyncEntitySize() : WitcheryNetworkPacket {
    constructor(buffer: PacketBuffer) : this() {
        read(buffer)
    }

    constructor(entity: Entity) : this() {
        // The property initializers below run inside this() before this body, so these values are
        // not reset to zero.
        entityID = entity.entityId
        width = entity.width
        height = entity.height
        stepSize = entity.stepHeight
        // Non-players get -1, and apply skips eye height for any negative value.
        eyeHeight = if (entity is EntityPlayer) {
            entity.eyeHeight
        } else {
            -1.0f
        }
    }

    private var entityID: Int = 0
    private var width: Float = 0f
    private var height: Float = 0f
    private var stepSize: Float = 0f
    private var eyeHeight: Float = 0f

    override fun read(buffer: PacketBuffer) {
        entityID = buffer.readVarInt()
        width = buffer.readFloat()
        height = buffer.readFloat()
        stepSize = buffer.readFloat()
        eyeHeight = buffer.readFloat()
    }

    override fun write(buffer: PacketBuffer) {
        buffer.writeVarInt(entityID)
        buffer.writeFloat(width)
        buffer.writeFloat(height)
        buffer.writeFloat(stepSize)
        buffer.writeFloat(eyeHeight)
    }

    override fun apply(player: EntityPlayer) {
        val entity = player.world.getEntityByID(entityID)
        if (entity != null) {
            with(ResizingUtils) { entity.resize(width, height) }
            entity.stepHeight = stepSize
            if (entity is EntityPlayer && eyeHeight >= 0f) {
                entity.eyeHeight = eyeHeight
            }
        }
    }
}

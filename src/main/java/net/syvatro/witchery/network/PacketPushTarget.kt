/*
 * Carries a motion vector to a player and sets it there; apply replaces the player's motion
 * outright rather than adding to it.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer

/**
 * Sets a player's motion on its own side, where player movement is decided.
 */
class PacketPushTarget(private val motionX: Double, private val motionY: Double, private val motionZ: Double) : WitcheryNetworkPacket {
    /**
     * Reads X, Y, Z in the order write emits them, so the two must change together.
     */
    constructor(buffer: PacketBuffer) : this(buffer.readDouble(), buffer.readDouble(), buffer.readDouble())

    override fun write(buffer: PacketBuffer) {
        buffer.writeDouble(motionX)
        buffer.writeDouble(motionY)
        buffer.writeDouble(motionZ)
    }

    override fun apply(player: EntityPlayer) {
        player.motionX = motionX
        player.motionY = motionY
        player.motionZ = motionZ
    }
}

package net.syvatro.witchery.network

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.transformation.AlternateForm
import net.syvatro.witchery.util.extension

/**
 * How a player looks to others: its alternate form, its grotesque brew time and the skin it
 * wears. Applied to that player as the receiver's world knows it.
 */
class PacketPlayerStyle private constructor(
        private val entityId: Int,
        private val formId: Int,
        private val grotesqueTicks: Int,
        private val otherPlayerSkin: String
) : WitcheryNetworkPacket {
    constructor(player: EntityPlayer) : this(
            player.entityId,
            AlternateForm.REGISTRY.getId(player.extension.currentForm),
            player.extension.grotesqueTicks,
            player.extension.otherPlayerSkin
    )

    constructor(buffer: PacketBuffer) : this(buffer.readVarInt(), buffer.readVarInt(), buffer.readVarInt(), buffer.readString(32767))

    override fun write(buffer: PacketBuffer) {
        buffer.writeVarInt(entityId)
        buffer.writeVarInt(formId)
        buffer.writeVarInt(grotesqueTicks)
        buffer.writeString(otherPlayerSkin)
    }

    override fun apply(player: EntityPlayer) {
        // A player the receiver does not see is skipped.
        val target = player.world.getEntityByID(entityId) as? EntityPlayer ?: return
        val targetEx = target.extension

        targetEx.currentForm = AlternateForm.REGISTRY[formId]
        targetEx.grotesqueTicks = grotesqueTicks
        targetEx.otherPlayerSkin = otherPlayerSkin
    }
}

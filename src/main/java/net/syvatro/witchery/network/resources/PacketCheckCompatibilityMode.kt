package net.syvatro.witchery.network.resources

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.text.TextComponentTranslation
import net.syvatro.witchery.WitcheryResurrected
import net.syvatro.witchery.network.WitcheryNetworkPacket

/**
 * Tells a joining client whether the server runs in compatibility mode; recipes only match when
 * both sides load them the same way, so a client on the other mode is told so.
 */
class PacketCheckCompatibilityMode(private val compatibilityMode: Boolean) : WitcheryNetworkPacket {
    constructor() : this(WitcheryResurrected.isInCompatibilityMode)

    constructor(buffer: PacketBuffer) : this(buffer.readBoolean())

    override fun write(buffer: PacketBuffer) {
        buffer.writeBoolean(compatibilityMode)
    }

    override fun apply(player: EntityPlayer) {
        if (compatibilityMode != WitcheryResurrected.isInCompatibilityMode) {
            player.sendMessage(TextComponentTranslation(if (compatibilityMode) "witchery.compatibility_mode.server" else "witchery.compatibility_mode.client"))
        }
    }
}

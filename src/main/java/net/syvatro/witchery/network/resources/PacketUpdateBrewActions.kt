package net.syvatro.witchery.network.resources

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.brewing.action.BrewAction
import net.syvatro.witchery.brewing.action.BrewActionSerializer
import net.syvatro.witchery.network.WitcheryNetworkPacket
import net.syvatro.witchery.resources.BrewActionManager

/**
 * Every brew action the server loaded, hidden ones included, so clients rebuild the same maps.
 */
class PacketUpdateBrewActions(private val actions: Collection<BrewAction>) : WitcheryNetworkPacket {
    companion object {
        /**
         * Field order mirrors write: the serializer's id, the item key and power cost, what that
         * serializer wrote, then the hidden flag.
         */
        private fun read(buffer: PacketBuffer) = List(buffer.readVarInt()) {
            BrewActionSerializer.REGISTRY[buffer.readVarInt()]!!.read(buffer).apply {
                hidden = buffer.readBoolean()
            }
        }
    }

    constructor(buffer: PacketBuffer) : this(Companion.read(buffer))

    override fun write(buffer: PacketBuffer) {
        buffer.writeVarInt(actions.size)

        for (action in actions) {
            @Suppress("UNCHECKED_CAST")
            val serializer = action.serializer as BrewActionSerializer<BrewAction>
            buffer.writeVarInt(BrewActionSerializer.REGISTRY.getId(serializer))
            action.key.write(buffer)
            buffer.writeVarInt(action.powerCost)
            serializer.write(buffer, action)
            buffer.writeBoolean(action.hidden)
        }
    }

    override fun apply(player: EntityPlayer) {
        BrewActionManager.deserializeBrewActions(actions)
    }
}

/*
 * Carries the creature powers map from server to client. Each entry is written as the entity's
 * registry name, its sacrifice charges and its abilities, with every ability prefixed by its
 * serializer's id so that read can pick the same serializer to decode it. The buffer constructor
 * runs read; apply passes the result to CreaturePowerManager.
 */
package net.syvatro.witchery.network.resources

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityList
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.infusion.creature.CreatureAbility
import net.syvatro.witchery.infusion.creature.CreaturePower
import net.syvatro.witchery.network.WitcheryNetworkPacket
import net.syvatro.witchery.resources.CreaturePowerManager

/**
 * The server's creature powers, sent to clients after every reload.
 */
class PacketUpdateCreaturePowers(private val powers: Map<Class<out Entity>, CreaturePower>) : WitcheryNetworkPacket {
    companion object {
        /**
         * Field order mirrors write: entity id, sacrifice charges, then each ability by its
         * serializer's id followed by what that serializer wrote.
         */
        private fun read(buffer: PacketBuffer): Map<Class<out Entity>, CreaturePower> {
            val powers = HashMap<Class<out Entity>, CreaturePower>()

            repeat(buffer.readVarInt()) {
                // The entity travels as its registry name, which EntityList maps back to a Class;
                // a name unknown to the client gives null.
                val entityClass = EntityList.getClass(ResourceLocation(buffer.readString(256)))
                val charges = buffer.readVarInt()
                val abilities = List(buffer.readVarInt()) {
                    // The serializer is looked up by the id written before it, and a missing id
                    // throws here, ending the whole read.
                    CreatureAbility.AbilitySerializer.REGISTRY[buffer.readVarInt()]!!.read(buffer) as CreatureAbility
                }

                // An entity the client does not know is read through and dropped.
                if (entityClass != null) {
                    powers[entityClass] = CreaturePower(charges, abilities)
                }
            }

            return powers
        }
    }

    constructor(buffer: PacketBuffer) : this(Companion.read(buffer))

    override fun write(buffer: PacketBuffer) {
        buffer.writeVarInt(powers.size)

        for ((entityClass, power) in powers) {
            // The Class is sent by registry name, because a Class object cannot be written to the
            // buffer.
            buffer.writeString(EntityList.getKey(entityClass).toString())
            buffer.writeVarInt(power.sacrificeCharges)
            buffer.writeVarInt(power.abilities.size)

            for (ability in power.abilities) {
                @Suppress("UNCHECKED_CAST")
                val serializer = ability.serializer as CreatureAbility.AbilitySerializer<CreatureAbility>
                // The serializer id precedes the payload so read knows which serializer must
                // decode the bytes that follow.
                buffer.writeVarInt(CreatureAbility.AbilitySerializer.REGISTRY.getId(serializer))
                serializer.write(buffer, ability)
            }
        }
    }

    override fun apply(player: EntityPlayer) {
        // Passes the decoded map to CreaturePowerManager.deserializePowers, which applies it on
        // the client.
        CreaturePowerManager.deserializePowers(powers)
    }
}

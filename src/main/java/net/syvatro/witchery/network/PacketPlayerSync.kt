/*
 * Carries a player's infusion, creature power and active infused brew in one packet. The player
 * constructor takes a snapshot of that state, and write serialises it. On the receiving side, the
 * buffer constructor rebuilds it through read, which must consume the fields in the same order
 * write produced them. apply then replaces the receiving player's infusion and creature power and,
 * when the brew id resolves to a key, sets the brew info.
 */
package net.syvatro.witchery.network

import net.minecraft.entity.EntityList
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraftforge.registries.GameData
import net.syvatro.witchery.common.InfusionPower
import net.syvatro.witchery.infusion.Infusion
import net.syvatro.witchery.infusion.brew.InfusedBrewEffect
import net.syvatro.witchery.infusion.creature.CreaturePowerData
import kotlin.math.ceil
import net.syvatro.witchery.util.extension

class PacketPlayerSync : WitcheryNetworkPacket {
    constructor(buffer: PacketBuffer) : this() {
        read(buffer)
    }


    /**
     * The no-argument constructor leaves this unset, so write may only run after read or the
     * player constructor has filled it.
     */
    private lateinit var infusionPower: InfusionPower
    private var creaturePower: CreaturePowerData? = null
    private var brewEffect = 0
    private var brewTime = 0L

    override fun read(buffer: PacketBuffer) {
        // An infusion id with no registry entry falls back to DEFUSED, and the current and max
        // power are still read, so the stream stays aligned.
        infusionPower = InfusionPower(Infusion.REGISTRY.getValue(buffer.readVarInt()) ?: Infusion.DEFUSED, buffer.readVarInt(), buffer.readVarInt())
        val creature = GameData.getEntityRegistry().getValue(buffer.readVarInt())?.entityClass
        val miracles = buffer.readVarInt()
        // The charges are read even when the creature is unknown, which keeps the following fields
        // in place; they are then dropped together with the creature.
        creaturePower = if (creature != null) CreaturePowerData(creature, miracles) else null
        brewEffect = buffer.readVarInt()
        brewTime = buffer.readVarLong()
    }

    override fun write(buffer: PacketBuffer) {
        buffer.writeVarInt(Infusion.REGISTRY.getId(infusionPower.infusionType))
        buffer.writeVarInt(infusionPower.currentPower)
        buffer.writeVarInt(infusionPower.maxPower)
        buffer.writeVarInt(creaturePower?.entityType?.let(EntityList::getID) ?: -1)
        buffer.writeVarInt(creaturePower?.charges ?: 0)
        buffer.writeVarInt(brewEffect)
        buffer.writeVarLong(brewTime)
    }

    override fun apply(player: EntityPlayer) {
        val extension = player.extension
        extension.infusionPower = infusionPower
        player.extension.creaturePower = creaturePower
        InfusedBrewEffect.REGISTRY.getKey(brewEffect)?.run {
            InfusedBrewEffect.setActiveBrewInfo(player.entityData, this, brewTime)
        }
    }

    constructor(player: EntityPlayer) {
        val playerEx = player.extension

        infusionPower = playerEx.infusionPower
        creaturePower = playerEx.creaturePower
        val playerData = player.entityData

        val brew = InfusedBrewEffect.getActiveBrew(playerData)
        val time = InfusedBrewEffect.getActiveBrewStartTime(playerData)

        brewEffect = InfusedBrewEffect.REGISTRY.getId(brew)

        // With no active brew, or one whose time has run out, brewTime stays 0.
        if (brew != null) {
            // Brews last 144000 ticks of the world's total time. For example, starting 24000
            // ticks ago leaves 120000 ticks, which is 100 minutes.
            val timeLeft = 144000L - (player.entityWorld.totalWorldTime - time)
            if (timeLeft > 0) {
                // remaining ticks rounded up to whole minutes
                brewTime = ceil(timeLeft / 1200.0).toLong()
            }
        }
    }

    constructor()
}

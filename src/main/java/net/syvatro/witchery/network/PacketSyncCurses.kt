/*
 * Carries a full snapshot of curse levels: write sends a count and then registry-id and level
 * pairs, read rebuilds the map in that order, and apply copies it into the player's living data
 * extension.
 */
package net.syvatro.witchery.network

import it.unimi.dsi.fastutil.objects.Object2IntMap
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.init.WitcheryDataExtensions
import net.syvatro.witchery.rite.curse.Curse

class PacketSyncCurses(val curses: Object2IntMap<Curse> = Object2IntOpenHashMap()) : WitcheryNetworkPacket {
    constructor(buffer: PacketBuffer) : this() {
        read(buffer)
    }

    override fun read(buffer: PacketBuffer) {
        repeat(buffer.readVarInt()) {
            // The curse registry id is read before the level, matching write; a repeated id keeps
            // the later level.
            curses[Curse.REGISTRY.getValue(buffer.readVarInt())] = buffer.readVarInt()
        }
    }

    override fun write(buffer: PacketBuffer) {
        buffer.writeVarInt(curses.size)
        for (entry in curses.object2IntEntrySet()) {
            buffer.writeVarInt(Curse.REGISTRY.getId(entry.key))
            buffer.writeVarInt(entry.intValue)
        }
    }

    override fun apply(player: EntityPlayer) {
        val livingEx = WitcheryDataExtensions.LIVING.get(player)
        // Clearing first makes this a full replacement, so curses missing from the snapshot are
        // dropped.
        livingEx.curses.clear()
        for (entry in curses.object2IntEntrySet()) {
            livingEx.curses[entry.key] = entry.intValue
        }
    }
}

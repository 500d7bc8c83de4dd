/*
 * Holds curse levels and a tick counter for a living entity, saves the curses to a tag list and
 * sends them to a player client. read and write round-trip only the curse map, keyed by each
 * curse's registry id. depthsTicks is stored by neither.
 */
package net.syvatro.witchery.extensions

import it.unimi.dsi.fastutil.objects.Object2IntMap
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayerMP
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.nbt.NBTTagList
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.network.PacketSyncCurses
import net.syvatro.witchery.network.WitcheryNetworkChannel
import net.syvatro.witchery.rite.curse.Curse

class LivingExtendedData : WitcheryExtendedData<EntityLivingBase>() {
    val curses: Object2IntMap<Curse> = Object2IntOpenHashMap()
    var depthsTicks = 0

    override fun read(tag: NBTTagCompound) {
        // Clearing first keeps curses that are absent from the tag from surviving a reload. A tag
        // with no Curses key leaves the map empty.
        curses.clear()
        if (tag.func_74764_b("Curses")) {
            val list = tag.func_150295_c("Curses", 10)
            (0 until list.func_74745_c()).forEach {
                val nbt = list.func_150305_b(it)
                val type = Curse.REGISTRY[ResourceLocation(nbt.func_74779_i("ID"))]
                // An entry whose ID names no registered curse is silently dropped.
                if (type != null) {
                    curses[type] = nbt.func_74762_e("Level")
                }
            }
        }
    }

    override fun write(tag: NBTTagCompound) {
        // An empty map writes no Curses key at all. One curse at level 2 writes a single compound
        // holding its ID string and a Level of 2.
        if (curses.isNotEmpty()) {
            val list = NBTTagList()
            curses.object2IntEntrySet().forEach {
                val id = Curse.REGISTRY.getKey(it.key)
                if (id != null) {
                    val entry = NBTTagCompound()
                    entry.func_74778_a("ID", id.toString())
                    entry.func_74768_a("Level", it.intValue)
                    list.func_74742_a(entry)
                }
            }
            tag.func_74782_a("Curses", list)
        }
    }

    fun syncCurses() {
        // Sends only when field_72995_K is false, and the cast requires the entity to be an
        // EntityPlayerMP.
        if (!entity.field_70170_p.field_72995_K) {
            WitcheryNetworkChannel.sendTo(PacketSyncCurses(curses), entity as EntityPlayerMP)
        }
    }
}

/*
 * Carries the whole alternate form stats map from server to client. write emits a count, then for
 * each form its registry id, the fixed stat fields and a nested list of levels, each with its own
 * list of stat type modifiers. The companion read consumes that same sequence and feeds the buffer
 * constructor. On the receiving side, apply swaps the decoded map into AlternateFormStatManager.
 */
package net.syvatro.witchery.network.resources

import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.Item
import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.network.WitcheryNetworkPacket
import net.syvatro.witchery.resources.AlternateFormStatManager
import net.syvatro.witchery.transformation.AlternateForm
import net.syvatro.witchery.transformation.AlternateFormStatType
import net.syvatro.witchery.transformation.TransformationType

/**
 * The server's alternate form stats, sent to clients after every reload.
 */
class PacketUpdateAlternateFormStats(private val stats: Map<AlternateForm, AlternateForm.Stats>) : WitcheryNetworkPacket {
    companion object {
        /**
         * Field order mirrors write.
         */
        private fun read(buffer: PacketBuffer): Map<AlternateForm, AlternateForm.Stats> {
            val stats = HashMap<AlternateForm, AlternateForm.Stats>()

            repeat(buffer.readVarInt()) {
                // A form id the client registry cannot resolve gives null, but the rest of its
                // record is still read so that later records stay aligned; the record is dropped
                // at the end.
                val form = AlternateForm.REGISTRY[buffer.readVarInt()]
                val formStats = AlternateForm.Stats().apply {
                    transformationType = TransformationType.REGISTRY[buffer.readVarInt()]
                    width = buffer.readFloat()
                    height = buffer.readFloat()
                    stepHeight = buffer.readFloat()
                    eyeHeight = buffer.readFloat()
                    reflectionDamage = buffer.readDouble()
                    canFly = buffer.readBoolean()
                    canHowl = buffer.readBoolean()
                    // Reverses Item.getIdFromItem in write: the item travels as its numeric id.
                    holdableItem = Item.getItemById(buffer.readVarInt())
                    wearsArmor = buffer.readBoolean()

                    // For example, two levels holding 1 and 3 modifiers arrive as 2, then level,
                    // 1, one type/value pair, then level, 3 and three pairs.
                    repeat(buffer.readVarInt()) {
                        val level = buffer.readVarInt()
                        statModifiers[level] = Object2FloatOpenHashMap<AlternateFormStatType>().apply {
                            repeat(buffer.readVarInt()) {
                                // The key is read before the value, as write sends them.
                                put(AlternateFormStatType.REGISTRY[buffer.readVarInt()], buffer.readFloat())
                            }
                        }
                    }
                }

                // Only forms known to the client are kept, so the map may hold fewer entries than
                // the count that was read.
                if (form != null) {
                    stats[form] = formStats
                }
            }

            return stats
        }
    }

    constructor(buffer: PacketBuffer) : this(Companion.read(buffer))

    override fun write(buffer: PacketBuffer) {
        // The count goes first so read knows how many form records to take.
        buffer.writeVarInt(stats.size)

        for ((form, formStats) in stats) {
            buffer.writeVarInt(AlternateForm.REGISTRY.getId(form))
            buffer.writeVarInt(TransformationType.REGISTRY.getId(formStats.transformationType))
            buffer.writeFloat(formStats.width)
            buffer.writeFloat(formStats.height)
            buffer.writeFloat(formStats.stepHeight)
            buffer.writeFloat(formStats.eyeHeight)
            buffer.writeDouble(formStats.reflectionDamage)
            buffer.writeBoolean(formStats.canFly)
            buffer.writeBoolean(formStats.canHowl)
            buffer.writeVarInt(Item.getIdFromItem(formStats.holdableItem))
            buffer.writeBoolean(formStats.wearsArmor)

            // Nested counts keep the stream self-describing: each level's modifier count tells
            // read where that level ends.
            buffer.writeVarInt(formStats.statModifiers.size)
            for ((level, modifiers) in formStats.statModifiers) {
                buffer.writeVarInt(level)
                buffer.writeVarInt(modifiers.size)
                for ((type, value) in modifiers) {
                    buffer.writeVarInt(AlternateFormStatType.REGISTRY.getId(type))
                    buffer.writeFloat(value)
                }
            }
        }
    }

    override fun apply(player: EntityPlayer) {
        // Assigns the new map in place of the old one rather than merging, so a form absent from
        // this packet no longer has an entry on the client.
        AlternateFormStatManager.stats = stats
    }
}

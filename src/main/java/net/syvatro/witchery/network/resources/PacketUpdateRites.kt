/*
 * Syncs rites, grouped by group id, from the server to the client. The wire layout is a group
 * count, then for each group its id and rite count, then for each rite: its effects as serializer
 * id plus payload, the rite id, the hidden flag, the sacrifices, the conditions, the circles as
 * block id and size, and finally the name and description keys. read rebuilds the groups in
 * exactly this order. apply passes mutable copies of the groups to RiteManager and then reloads
 * the circle magic book GUI.
 */
package net.syvatro.witchery.network.resources

import net.minecraft.block.Block
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.syvatro.witchery.client.gui.book.GuiCircleMagicBook
import net.syvatro.witchery.network.WitcheryNetworkPacket
import net.syvatro.witchery.resources.RiteManager
import net.syvatro.witchery.rite.Rite
import net.syvatro.witchery.rite.RiteConditions
import net.syvatro.witchery.rite.RitualCircle
import net.syvatro.witchery.rite.effect.RiteEffect
import net.syvatro.witchery.rite.effect.RiteEffectSerializer
import net.syvatro.witchery.rite.sacrifice.RiteSacrifice

class PacketUpdateRites : WitcheryNetworkPacket {
    constructor(buffer: PacketBuffer) : this() {
        read(buffer)
    }

    private lateinit var rites: Map<ResourceLocation, List<Rite>>

    constructor()

    constructor(rites: Map<ResourceLocation, List<Rite>>) {
        this.rites = rites
    }

    override fun read(buffer: PacketBuffer) {
        val groups = mutableMapOf<ResourceLocation, MutableList<Rite>>().apply {
            repeat(buffer.readVarInt()) {
                val group = buffer.readResourceLocation()
                // computeIfAbsent makes rites whose group id appears more than once in the stream
                // go into a single shared list.
                val set = computeIfAbsent(group) { mutableListOf() }

                repeat(buffer.readVarInt()) {
                    // Effects are decoded before the Rite is built because write sends them ahead
                    // of the rite id.
                    val effects = List(buffer.readVarInt()) {
                        // The !! throws when no effect serializer is registered under the id that
                        // was read.
                        RiteEffectSerializer.REGISTRY.getValue(buffer.readVarInt())?.read(buffer)!!
                    }

                    // Kotlin evaluates arguments left to right, so the rite id is read before the
                    // hidden flag, which matches the order write uses.
                    val rite = Rite(
                        buffer.readResourceLocation(),
                        group,
                        effects,
                        buffer.readBoolean()
                    )

                    repeat(buffer.readVarInt()) {
                        // A sacrifice serializer id with no entry in SERIALIZERS makes !! throw.
                        rite.sacrifices.add(RiteSacrifice.SacrificeSerializer.SERIALIZERS[buffer.readVarInt()]!!.read(buffer))
                    }

                    repeat(buffer.readVarInt()) {
                        rite.conditions.add(RiteConditions.read(buffer))
                    }

                    repeat(buffer.readVarInt()) {
                        // Each circle is read as a block id followed by a size, the same pair that
                        // write sends.
                        rite.circles.add(RitualCircle.get(Block.getBlockById(buffer.readVarInt()), buffer.readVarInt()))
                    }

                    // The name key comes first, then the description key, each as its type
                    // followed by its path or custom key where the type has one.
                    rite.nameKey = Rite.TranslationKey.read(buffer)
                    rite.descriptionKey = Rite.TranslationKey.read(buffer)

                    set.add(rite)
                }
            }
        }

        this.rites = groups
    }

    /**
     * The unchecked cast lets a serializer typed for a specific class accept a value that is only
     * known as a more general type.
     */
    private fun <F: Any?, T: Any?> cast(from: F): T {
        @Suppress("UNCHECKED_CAST")
        return from as T
    }

    private fun <T: RiteEffect> write(buffer: PacketBuffer, effect: T) {
        // The effect's serializer is cast to one typed for T, so it accepts this effect directly.
        cast<Any?, RiteEffectSerializer<T>>(effect.serializer).write(buffer, effect)
    }

    override fun write(buffer: PacketBuffer) {
        buffer.writeVarInt(rites.size)
        rites.forEach { (group, rites) ->
            buffer.writeResourceLocation(group)

            buffer.writeVarInt(rites.size)
            rites.forEach {
                // Only effects that carry a serializer can be sent; the others stay on the server,
                // which alone runs rites.
                val effects = with(RiteManager) { it.effects }.filter { effect -> effect.serializer != null }
                buffer.writeVarInt(effects.size)
                effects.forEach { effect ->
                    buffer.writeVarInt(RiteEffectSerializer.REGISTRY.getId(effect.serializer))
                    write(buffer, effect)
                }
                buffer.writeResourceLocation(it.id)

                buffer.writeBoolean(it.hidden)

                buffer.writeVarInt(it.sacrifices.size)
                it.sacrifices.forEach { sacrifice ->
                    buffer.writeVarInt(RiteSacrifice.SacrificeSerializer.SERIALIZERS.getId(sacrifice.serializer))
                    // The target type of cast is inferred from the serializer's write parameter.
                    sacrifice.serializer.write(buffer, cast(sacrifice))
                }

                buffer.writeVarInt(it.conditions.size)
                it.conditions.forEach { condition ->
                    RiteConditions.write(buffer, condition)
                }

                buffer.writeVarInt(it.circles.size)
                it.circles.forEach { circle ->
                    buffer.writeVarInt(Block.getIdFromBlock(circle.glyph))
                    buffer.writeVarInt(circle.size)
                }

                it.nameKey.write(buffer)
                it.descriptionKey.write(buffer)
            }
        }
    }

    override fun apply(player: EntityPlayer) {
        // Each list and the map are copied into mutable collections before RiteManager receives
        // them, so the packet's own map is never handed over.
        RiteManager.updateRites(rites.mapValues { it.value.toMutableList() }.toMutableMap())

        // The book is reloaded after the rites are replaced, so it is rebuilt from the new set.
        GuiCircleMagicBook.reload()
    }
}

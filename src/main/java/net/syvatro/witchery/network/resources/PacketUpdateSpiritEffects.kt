/*
 * Carries the whole set of spirit effect recipes over the network and replaces the receiver's copy
 * with it. write encodes the recipe count, then for each recipe a ghost count, pairs of entity
 * registry id and amount, the hidden flag and the result's registry id. The buffer constructor
 * decodes that same layout through the companion read. apply hands the decoded set to
 * SpiritEffectManager and then asks the book GUI to refresh.
 */
package net.syvatro.witchery.network.resources

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap

import java.util.SortedSet
import java.util.TreeSet

import net.minecraft.entity.EntityCreature
import net.minecraft.entity.EntityList
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.PacketBuffer
import net.minecraftforge.registries.GameData
import net.syvatro.witchery.client.gui.book.GuiConjurationAndFetishesBook
import net.syvatro.witchery.infusion.spirit.InfusedSpiritEffect
import net.syvatro.witchery.infusion.spirit.SpiritEffectRecipe
import net.syvatro.witchery.network.WitcheryNetworkPacket
import net.syvatro.witchery.resources.SpiritEffectManager

class PacketUpdateSpiritEffects(private val effects: SortedSet<SpiritEffectRecipe>) : WitcheryNetworkPacket {
    companion object {
        private fun read(buffer: PacketBuffer): TreeSet<SpiritEffectRecipe> {
            val length = buffer.readVarInt()

            val effects = sortedSetOf<SpiritEffectRecipe>()
            for (i in 0 until length) {
                val ghostSize = buffer.readVarInt()
                val ingredients = Object2IntOpenHashMap<Class<out EntityCreature>>(ghostSize)
                for (j in 0 until ghostSize) {
                    // Kotlin evaluates the map key before the assigned value, so the entity id is
                    // read before its amount, matching write.
                    ingredients[GameData.getEntityRegistry().getValue(buffer.readVarInt()).entityClass as Class<out EntityCreature>] = buffer.readVarInt()
                }
                // Arguments are evaluated left to right, so the hidden flag is read before the
                // effect id, as written.
                effects.add(SpiritEffectRecipe(ingredients, buffer.readBoolean(), InfusedSpiritEffect.REGISTRY.get(buffer.readVarInt())!!))
            }

            return effects
        }
    }

    constructor(buffer: PacketBuffer) : this(Companion.read(buffer))

    override fun write(buffer: PacketBuffer) {
        buffer.writeVarInt(effects.size)
        for (recipe in effects) {
            buffer.writeVarInt(recipe.ghosts.size)
            for ((entity, number) in recipe.ghosts) {
                buffer.writeVarInt(EntityList.getID(entity))
                buffer.writeVarInt(number)
            }
            buffer.writeBoolean(recipe.hidden)
            buffer.writeVarInt(InfusedSpiritEffect.REGISTRY.getId(recipe.result))
        }
    }

    override fun apply(player: EntityPlayer) {
        SpiritEffectManager.deserializeEffects(effects)
        GuiConjurationAndFetishesBook.updateSpiritEffects()
    }
}

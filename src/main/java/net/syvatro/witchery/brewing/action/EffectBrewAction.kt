/*
 * Wraps a BrewEffect as a brewing action, forwarding the ritual, splash, apply and ritual-trigger
 * hooks unchanged to the effect. The action itself only charges capacity against an
 * EffectLevelCounter. The nested Serializer builds instances from JSON and reads or writes them on
 * a PacketBuffer. Reading must consume fields in exactly the order write emits them: capacity,
 * effect level, group, note flag, book pages, link count and links, then the effect's serializer
 * id, its own payload and four optional translation keys.
 */
package net.syvatro.witchery.brewing.action

import com.google.gson.JsonObject

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.network.PacketBuffer
import net.minecraft.server.MinecraftServer
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.BrewNamePart
import net.syvatro.witchery.brewing.EffectLevelCounter
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.brewing.ItemKey.Companion.readItemKey
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.brewing.ModifiersImpact
import net.syvatro.witchery.brewing.ModifiersRitual
import net.syvatro.witchery.brewing.RitualStatus
import net.syvatro.witchery.brewing.action.effect.BrewEffect
import net.syvatro.witchery.brewing.action.effect.BrewEffectSerializer
import net.syvatro.witchery.resources.BrewActionManager

/**
 * capacityRequired is private but still reachable from the nested Serializer, which writes it;
 * effectLevel is filled from JSON level_group and falls back to capacityRequired.
 */
class EffectBrewAction(
        key: ItemKey,
        serializer: BrewActionSerializer<*>,
        powerCost: Int,
        private val capacityRequired: Int,
        val effectLevel: Int,
        val group: Int,
        val hasNote: Boolean,
        val bookPages: Int,
        val links: List<ItemKey>,
        val effect: BrewEffect
) : BrewAction(key, serializer, createNamePart(effect), powerCost) {
    companion object {
        /**
         * Lives in the companion because the superclass constructor call needs the name part
         * before the instance exists. It pairs the effect's key for the two flag settings, then
         * lets the effect adjust the result through augmentName.
         */
        private fun createNamePart(effect: BrewEffect) = effect.augmentName(
                BrewNamePart(
                        effect.getKey(false, false),
                        effect.getKey(false, true)
                )
        )
    }

    /**
     * The result is whatever tryConsumeLevel reports for this action's capacityRequired;
     * effectLevel plays no part here.
     */
    override fun augmentEffectLevels(levelCounter: EffectLevelCounter) = levelCounter.tryConsumeLevel(capacityRequired)
    override fun triggersRitual() = effect.triggersRitual()

    override fun prepareSplashPotion(world: World, actionList: BrewActionList, impactModifiers: ModifiersImpact) {
        effect.prepareSplashPotion(world, actionList, impactModifiers)
    }

    override fun applyRitualToEntity(world: World, victim: EntityLivingBase, ritualModifiers: ModifiersRitual, modifiers: ModifiersEffect, stack: ItemStack) {
        effect.applyRitualToEntity(world, victim, ritualModifiers, modifiers, stack)
    }

    override fun applyRitualToBlock(world: World, pos: BlockPos, side: EnumFacing, radius: Int, ritualModifiers: ModifiersRitual, effectModifiers: ModifiersEffect, stack: ItemStack) {
        effect.applyRitualToBlock(world, pos, side, radius, ritualModifiers, effectModifiers, stack)
    }

    override fun applyToEntity(world: World, victim: EntityLivingBase, effectModifiers: ModifiersEffect, stack: ItemStack) {
        effect.applyToEntity(world, victim, effectModifiers, stack)
    }

    override fun applyToBlock(world: World, pos: BlockPos, side: EnumFacing, radius: Int, effectModifiers: ModifiersEffect, stack: ItemStack) {
        effect.applyToBlock(world, pos, side, radius, effectModifiers, stack)
    }

    override fun isRitualTargetLocationValid(server: MinecraftServer, world: World, pos: BlockPos, target: BlockPos, dimension: Int, modifiers: ModifiersRitual) = effect.isRitualTargetLocationValid(server, world, pos, target, dimension, modifiers)

    override fun updateRitual(server: MinecraftServer, actionList: BrewActionList, world: World, position: BlockPos, ritualModifiers: ModifiersRitual, impactModifiers: ModifiersImpact, effectModifiers: ModifiersEffect): RitualStatus {
        return effect.updateRitual(server, actionList, world, position, ritualModifiers, impactModifiers, effectModifiers)
    }

    object Serializer : BrewActionSerializer<EffectBrewAction> {
        private val EMPTY_LINKS: List<ItemKey> = listOf()

        /**
         * Only capacity_required is mandatory; if it is absent, calling asInt on the missing
         * element fails. For example, {"capacity_required":2} yields effectLevel 2, group 0,
         * hasNote false, bookPages 1 and no links.
         */
        override fun read(key: ItemKey, powerCost: Int, json: JsonObject): EffectBrewAction {
            val capacityRequired = json["capacity_required"].asInt
            val levelGroup = if (json.has("level_group")) json["level_group"].asInt else capacityRequired
            val group = if (json.has("group")) json["group"].asInt else 0
            val hasNote = if (json.has("has_note")) json["has_note"].asBoolean else false
            val bookPages = if (json.has("book_pages")) json["book_pages"].asInt else 1
            // getAsJsonArray gives null when "links" is absent, so the shared empty list is used.
            // Each present entry must deserialize to a non-null second component, or the !!
            // throws.
            val links = json.getAsJsonArray("links")?.map { ItemKey.deserialize(it.asString).second!! } ?: EMPTY_LINKS
            val effect = BrewActionManager.deserializeEffect(json)

            return EffectBrewAction(
                    key,
                    this,
                    powerCost,
                    capacityRequired,
                    levelGroup,
                    group,
                    hasNote,
                    bookPages,
                    links,
                    effect
            )
        }

        /**
         * Field order must match write exactly, since the buffer carries no field names.
         */
        override fun read(key: ItemKey, powerCost: Int, buffer: PacketBuffer): EffectBrewAction {
            val capacityRequired = buffer.readVarInt()
            val effectLevel = buffer.readVarInt()
            val group = buffer.readVarInt()
            val hasNote = buffer.readBoolean()
            val bookPages = buffer.readVarInt()
            // A count prefix is followed by that many item keys; a count of 0 yields an empty
            // list.
            val links = MutableList(buffer.readVarInt()) {
                buffer.readItemKey()
            }

            // The effect comes last because write appends it after the links.
            val effect = readEffect(buffer)

            return EffectBrewAction(
                    key,
                    this,
                    powerCost,
                    capacityRequired,
                    effectLevel,
                    group,
                    hasNote,
                    bookPages,
                    links,
                    effect
            )
        }

        override fun write(buffer: PacketBuffer, action: EffectBrewAction) {
            buffer.writeVarInt(action.capacityRequired)
            buffer.writeVarInt(action.effectLevel)
            buffer.writeVarInt(action.group)
            buffer.writeBoolean(action.hasNote)
            buffer.writeVarInt(action.bookPages)
            buffer.writeVarInt(action.links.size)

            for (link in action.links) {
                link.write(buffer)
            }

            writeEffect(action.effect, buffer)
        }

        private fun readEffect(buffer: PacketBuffer): BrewEffect {
            val id = buffer.readVarInt()
            // A null serializer means the id is not registered on this side.
            val serializer = BrewEffectSerializer.REGISTRY.getValue(id)

            if (serializer != null) {
                val effect = serializer.read(buffer)

                // After the effect's own payload come the four optional keys, read in the same
                // order writeEffect emits them.
                effect.nameKey = readString(buffer)
                effect.descriptionKey = readString(buffer)
                effect.invertedNameKey = readString(buffer)
                effect.invertedDescriptionKey = readString(buffer)

                return effect
            } else {
                // The message separates -1, reported as null, from any other unregistered id.
                throw IllegalStateException("Received ${id.takeIf { it != -1 }?.let { "an invalid brew effect serializer ID $it" } ?: "null(-1) when expecting brew effect serializer ID"} from the server.")
            }
        }

        private fun <T : BrewEffect> writeEffect(effect: T, buffer: PacketBuffer) {
            // The registry id goes first so the reader can pick the matching serializer before
            // parsing the payload.
            buffer.writeVarInt(BrewEffectSerializer.REGISTRY.getId(effect.serializer))
            // The cast lets the serializer accept the effect as T; it is not checked at runtime.
            @Suppress("UNCHECKED_CAST")
            (effect.serializer as BrewEffectSerializer<T>).write(buffer, effect)

            writeString(effect.nameKey, buffer)
            writeString(effect.descriptionKey, buffer)
            writeString(effect.invertedNameKey, buffer)
            writeString(effect.invertedDescriptionKey, buffer)
        }

        // A leading boolean marks whether the optional string is present
        private fun readString(buffer: PacketBuffer) =
                if (buffer.readBoolean()) {
                    // Strings longer than Short.MAX_VALUE (32767) characters are rejected by the
                    // read.
                    buffer.readString(Short.MAX_VALUE.toInt())
                } else null

        /**
         * A null key costs one false byte; otherwise true is followed by the string, matching what
         * readString expects.
         */
        private fun writeString(text: String?, buffer: PacketBuffer) {
            if (text == null) {
                buffer.writeBoolean(false)
            } else {
                buffer.writeBoolean(true)
                buffer.writeString(text)
            }
        }
    }
}

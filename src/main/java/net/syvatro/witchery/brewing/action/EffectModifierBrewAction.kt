/*
 * A brewing action that sets one flag on ModifiersEffect, chosen by its Type, and only INVERT also
 * contributes a name part. The Serializer takes the type from a JSON "modifier" string matched
 * case-insensitively to the enum names, and sends it over the network as the enum ordinal.
 */
package net.syvatro.witchery.brewing.action

import com.google.gson.JsonObject
import java.util.Locale

import net.minecraft.network.PacketBuffer
import net.syvatro.witchery.brewing.BrewNamePartModifier
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * The name part is null for every type except INVERT.
 */
open class EffectModifierBrewAction(
        val type: Type,
        key: ItemKey,
        serializer: BrewActionSerializer<*>,
        cost: Int
) : BrewAction(key, serializer, type.takeIf { it == Type.INVERT }?.let { BrewNamePartModifier(0, 0, true, 0, 0) }, cost), NamedModifier {
    enum class Type {
        NO_PARTICLES, INVERT, SKIP_BLOCK_EFFECTS, SKIP_ENTITY_EFFECTS, DISABLE_POWER_LIMIT;

        companion object {
            /**
             * values() returns a new array on each call, so this cached copy is what network reads
             * index into.
             */
            internal val VALUES = values()
        }
    }

    override fun augmentEffectModifiers(effectModifiers: ModifiersEffect) {
        when (type) {
            Type.NO_PARTICLES -> effectModifiers.noParticles = true
            Type.INVERT -> effectModifiers.inverted = true
            Type.SKIP_BLOCK_EFFECTS -> effectModifiers.disableBlockTarget = true
            Type.SKIP_ENTITY_EFFECTS -> effectModifiers.disableEntityTarget = true
            Type.DISABLE_POWER_LIMIT -> effectModifiers.strengthCeilingDisabled = true
        }
    }

    // For example, SKIP_BLOCK_EFFECTS becomes "skip_block_effects".
    override val name: String get() = type.name.toLowerCase()

    object Serializer : BrewActionSerializer<EffectModifierBrewAction> {
        override fun read(key: ItemKey, powerCost: Int, json: JsonObject): EffectModifierBrewAction {
            // "invert" maps to INVERT; an unknown name makes valueOf throw.
            val type = Type.valueOf(json["modifier"].asString.toUpperCase(Locale.ROOT))

            return EffectModifierBrewAction(type, key, this, powerCost)
        }

        override fun read(key: ItemKey, powerCost: Int, buffer: PacketBuffer) =
                EffectModifierBrewAction(Type.VALUES[buffer.readVarInt()], key, this, powerCost)

        override fun write(buffer: PacketBuffer, action: EffectModifierBrewAction) {
            buffer.writeVarInt(action.type.ordinal)
        }
    }
}

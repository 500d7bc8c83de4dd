/*
 * Gives a living target a potion effect, using the inverted potion and duration instead only when
 * the modifiers ask for inversion and an inverted potion exists. The Serializer builds instances
 * from JSON or from a packet buffer. writePotion writes the fields in the order that read(buffer)
 * takes them back: potion id, duration, a flag, the inverted id when flagged, then the inverted
 * duration. Other brew effects call applyPotionEffect with their own potion and duration.
 */
package net.syvatro.witchery.brewing.action.effect

import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.network.PacketBuffer
import net.minecraft.potion.Potion
import net.minecraft.potion.PotionEffect
import net.minecraft.util.ResourceLocation
import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.ForgeRegistries
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * Gives the target a potion effect; after an invert modifier it gives the inverted potion, when
 * there is one. JSON: "potion", "duration", and optionally "inverted_potion" and
 * "inverted_duration" (ids of the potion registry, durations in ticks).
 */
open class PotionBrewEffect(
        serializer: BrewEffectSerializer<*>,
        val potion: Potion,
        val baseDuration: Int,
        val invertedPotion: Potion?,
        val invertedDuration: Int
) : BrewEffect(serializer) {
    /**
     * An effect built without an inverted potion reports that it cannot be inverted.
     */
    override val isInvertible: Boolean
        get() = invertedPotion != null

    override fun applyToEntity(world: World, victim: EntityLivingBase, effectModifiers: ModifiersEffect, stack: ItemStack) {
        if (!effectModifiers.disableEntityTarget) {
            val inverted = effectModifiers.inverted && invertedPotion != null
            // If inversion is asked for but there is no inverted potion, the normal potion and
            // baseDuration are used.
            applyPotionEffect(victim, effectModifiers, if (inverted) invertedPotion!! else potion, if (inverted) invertedDuration else baseDuration, effectModifiers.noParticles, effectModifiers.caster)
            // Modifiers are reset only on this path; with entity targeting off they are left as
            // they were.
            effectModifiers.reset()
        }
    }

    /**
     * The potion's own translation key.
     */
    override fun getDefaultKey(description: Boolean, inverted: Boolean): String =
            (if (inverted && invertedPotion != null) invertedPotion else potion).name

    object Serializer : BrewEffectSerializer<PotionBrewEffect> {
        /**
         * Unknown potion ids throw JsonSyntaxException through readPotion; a missing
         * "inverted_duration" becomes 0.
         */
        override fun read(json: JsonObject) = PotionBrewEffect(this, readPotion(json["potion"].asString), json["duration"].asInt,
                json["inverted_potion"]?.let { readPotion(it.asString) }, json["inverted_duration"]?.asInt ?: 0)

        override fun read(buffer: PacketBuffer): PotionBrewEffect {
            // The !! makes an id that yields no potion throw while reading the packet.
            val potion = Potion.func_188412_a(buffer.readVarInt())!!
            val duration = buffer.readVarInt()
            // The inverted id is read only when the flag is set, but the inverted duration is
            // always read, as writePotion always writes it.
            val inverted = if (buffer.readBoolean()) Potion.func_188412_a(buffer.readVarInt()) else null
            return PotionBrewEffect(this, potion, duration, inverted, buffer.readVarInt())
        }

        override fun write(buffer: PacketBuffer, effect: PotionBrewEffect) {
            writePotion(buffer, effect)
        }
    }

    companion object {
        /**
         * Amplifiers stop at this level unless the power ceiling was lifted.
         */
        const val AMPLIFIER_CEILING = 2

        /**
         * Instant potions act at once, scaled by the power factor; others last the modified duration
         * at the modifiers' strength. Harmful potions leave a protected target alone.
         */
        @JvmStatic
        fun applyPotionEffect(entity: EntityLivingBase, modifiers: ModifiersEffect, potion: Potion, baseDuration: Int, noParticles: Boolean, caster: EntityPlayer?) {
            // Protection skips harmful potions entirely, both instant and lasting ones.
            if (potion.isBadEffect && modifiers.protectedFromNegativePotions) {
                return
            }

            val strength = modifiers.getStrength()
            // Example: strength 4 gives amplifier 2, or 4 if the power ceiling is disabled.
            val amplifier = if (modifiers.powerCeilingDisabled) strength else Math.min(strength, AMPLIFIER_CEILING)

            if (potion.isInstant) {
                // Instant potions ignore the duration and the particle flag; the caster, which may
                // be null, is passed as both source arguments.
                potion.affectEntity(caster, caster, entity, amplifier, modifiers.powerScalingFactor)
            } else {
                // Particles are shown unless noParticles is set, and the effect is never marked
                // ambient.
                entity.addPotionEffect(PotionEffect(potion, modifiers.getModifiedDuration(baseDuration), amplifier, false, !noParticles))
            }
        }

        internal fun readPotion(id: String) = ForgeRegistries.POTIONS.getValue(ResourceLocation(id))
                ?: throw JsonSyntaxException("Unknown potion '$id'")

        internal fun writePotion(buffer: PacketBuffer, effect: PotionBrewEffect) {
            // Both ids pass through the same function, so read(buffer) must map them back to the
            // same potions.
            buffer.writeVarInt(Potion.func_188409_a(effect.potion))
            buffer.writeVarInt(effect.baseDuration)
            buffer.writeBoolean(effect.invertedPotion != null)

            if (effect.invertedPotion != null) {
                buffer.writeVarInt(Potion.func_188409_a(effect.invertedPotion))
            }

            // This is written even without an inverted potion, because read(buffer) always
            // consumes it.
            buffer.writeVarInt(effect.invertedDuration)
        }
    }
}

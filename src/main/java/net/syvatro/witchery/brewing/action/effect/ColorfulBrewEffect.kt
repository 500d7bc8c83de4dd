/*
 * Applies the colorful curse to a living target, and the chosen dye color rides along in the
 * potion amplifier. Each dye color gets its own name key. JSON gives the color by name and the
 * network by dye metadata.
 */
package net.syvatro.witchery.brewing.action.effect

import com.google.gson.JsonObject

import java.util.Locale

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.EnumDyeColor
import net.minecraft.item.ItemStack
import net.minecraft.network.PacketBuffer
import net.minecraft.potion.PotionEffect
import net.minecraft.world.World
import net.syvatro.witchery.brewing.BrewNamePart
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.init.WitcheryPotionEffects

class ColorfulBrewEffect(serializer: BrewEffectSerializer<*>, private val color: EnumDyeColor) : CurseBrewEffect(serializer, WitcheryPotionEffects.COLORFUL, 1800, WitcheryPotionEffects.COLORFUL, 1800) {
    override fun augmentName(namePart: BrewNamePart): BrewNamePart {
        // The name key is the default key plus '.' plus the color's unlocalized name, so each
        // color reads differently.
        return super.augmentName(BrewNamePart(getDefaultKey(false, false) + '.' + color.unlocalizedName))
    }

    override fun applyToEntity(world: World, victim: EntityLivingBase, effectModifiers: ModifiersEffect, stack: ItemStack) {
        if (!effectModifiers.disableEntityTarget) {
            val duration = baseDuration

            if (!effectModifiers.protectedFromNegativePotions) {
                // Amplifier holds color.metadata, and both ambient and showParticles are true.
                victim.addPotionEffect(PotionEffect(potion, duration, color.metadata, true, true))
            }

            // Reset runs whenever entity targeting is enabled, even when protection stopped the
            // effect from being added.
            effectModifiers.reset()
        }
    }

    object Serializer : BrewEffectSerializer<ColorfulBrewEffect> {
        /**
         * Names are upper-cased with Locale.ROOT, so "red" maps to RED; a name that is not a dye
         * color makes valueOf throw.
         */
        override fun read(json: JsonObject) = ColorfulBrewEffect(this, EnumDyeColor.valueOf(json["color"].asString.toUpperCase(Locale.ROOT)))

        override fun read(buffer: PacketBuffer) = ColorfulBrewEffect(this, EnumDyeColor.byMetadata(buffer.readVarInt()))

        override fun write(buffer: PacketBuffer, effect: ColorfulBrewEffect) {
            buffer.writeVarInt(effect.color.metadata)
        }
    }
}

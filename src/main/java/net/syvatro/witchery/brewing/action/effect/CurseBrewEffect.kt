/*
 * A potion effect that is skipped when the modifiers mark the target as protected from negative
 * potions. The JSON and packet readers construct it from the same five values: potion, duration,
 * an optional inverted potion and an inverted duration. read(buffer) must consume fields in
 * exactly the order write puts them.
 */
package net.syvatro.witchery.brewing.action.effect

import com.google.gson.JsonObject
import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemStack
import net.minecraft.network.PacketBuffer
import net.minecraft.potion.Potion
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * A potion effect that counts as a curse: a target protected from negative potions is spared,
 * whatever the potion. Same JSON as the potion effect.
 */
open class CurseBrewEffect(
        serializer: BrewEffectSerializer<*>,
        potion: Potion,
        baseDuration: Int,
        invertedPotion: Potion?,
        invertedDuration: Int
) : PotionBrewEffect(serializer, potion, baseDuration, invertedPotion, invertedDuration) {
    override fun applyToEntity(world: World, victim: EntityLivingBase, effectModifiers: ModifiersEffect, stack: ItemStack) {
        // When the target is protected, the potion is not applied. Unless entity targeting is
        // disabled, the modifiers are reset instead.
        if (!effectModifiers.protectedFromNegativePotions) {
            super.applyToEntity(world, victim, effectModifiers, stack)
        } else if (!effectModifiers.disableEntityTarget) {
            effectModifiers.reset()
        }
    }

    object Serializer : BrewEffectSerializer<CurseBrewEffect> {
        /**
         * A missing inverted_potion gives null and a missing inverted_duration gives 0. A missing
         * potion or duration field throws when its value is read.
         */
        override fun read(json: JsonObject) = CurseBrewEffect(this, readPotion(json["potion"].asString), json["duration"].asInt,
                json["inverted_potion"]?.let { readPotion(it.asString) }, json["inverted_duration"]?.asInt ?: 0)

        override fun read(buffer: PacketBuffer): CurseBrewEffect {
            // The !! makes an unknown potion id throw. The inverted id is read only when the
            // boolean flag is true, and the final varint is the inverted duration in either case.
            val potion = Potion.func_188412_a(buffer.readVarInt())!!
            val duration = buffer.readVarInt()
            val inverted = if (buffer.readBoolean()) Potion.func_188412_a(buffer.readVarInt()) else null
            return CurseBrewEffect(this, potion, duration, inverted, buffer.readVarInt())
        }

        override fun write(buffer: PacketBuffer, effect: CurseBrewEffect) {
            writePotion(buffer, effect)
        }
    }
}

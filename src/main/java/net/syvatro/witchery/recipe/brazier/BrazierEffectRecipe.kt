/*
 * Defines a brazier recipe that, while it burns, keeps a potion effect on living entities within a
 * radius of the brazier. onBurning pulses every 60 ticks. The nested Serializer handles the effect
 * and radius after the base brazier fields, from JSON or from the network, and writes them back in
 * the same order.
 */
package net.syvatro.witchery.recipe.brazier

import com.google.gson.JsonObject

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.crafting.Ingredient
import net.minecraft.network.PacketBuffer
import net.minecraft.potion.Potion
import net.minecraft.potion.PotionEffect
import net.minecraft.util.JsonUtils
import net.minecraft.util.NonNullList
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.init.data.recipes.WitcheryRecipeSerializers

class BrazierEffectRecipe(id: ResourceLocation, inputs: NonNullList<Ingredient>, burnTime: Int, needsPower: Boolean, hidden: Boolean, private val effect: Potion, private val radius: Int) : BrazierRecipe(id, WitcheryRecipeSerializers.brazierEffect, inputs, burnTime, needsPower, hidden) {
    override fun onBurning(world: World, position: BlockPos, ticks: Long): Int {
        // Each pulse grants 120 ticks of effect every 60 ticks, so an entity that stays in range
        // is reapplied before the effect runs out.
        if (ticks % 60 == 0L) {
            val entities = world.getEntitiesWithinAABB(
                    EntityLivingBase::class.java,
                    AxisAlignedBB(position.add(-radius, -radius, -radius), position.add(radius, radius, radius))
            )

            for (entity in entities) {
                // The box query returns a cube, and this squared-distance test trims it to a
                // sphere. For example, radius 4 keeps entities up to distance 4 (squared 16) but
                // drops those in the cube's corners.
                if (entity.getDistanceSq(position) <= radius * radius) {
                    entity.addPotionEffect(PotionEffect(effect, 120, 0))
                }
            }
        }

        return 0
    }

    class Serializer : BaseSerializer<BrazierEffectRecipe>() {
        public override fun read(id: ResourceLocation, json: JsonObject, ingredients: NonNullList<Ingredient>, burnTime: Int, needsPower: Boolean, hidden: Boolean): BrazierEffectRecipe {
            // The effect name must be present, while radius below falls back to 4 when the JSON
            // omits it.
            val effect = Potion.getPotionFromResourceLocation(json.get("effect").asString)!!

            return BrazierEffectRecipe(id, ingredients, burnTime, needsPower, hidden, effect, JsonUtils.getInt(json, "radius", 4))
        }

        public override fun read(id: ResourceLocation, buffer: PacketBuffer, ingredients: NonNullList<Ingredient>, burnTime: Int, needsPower: Boolean, hidden: Boolean): BrazierEffectRecipe {
            val effect = Potion.getPotionById(buffer.readVarInt())!!

            // The effect id is read before the radius, the same order in which write appends them
            // after the base fields.
            return BrazierEffectRecipe(id, ingredients, burnTime, needsPower, hidden, effect, buffer.readVarInt())
        }

        override fun write(buffer: PacketBuffer, recipe: BrazierEffectRecipe) {
            super.write(buffer, recipe)

            buffer.writeVarInt(Potion.getIdFromPotion(recipe.effect))
            buffer.writeVarInt(recipe.radius)
        }
    }
}

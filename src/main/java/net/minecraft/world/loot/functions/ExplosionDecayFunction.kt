/*
 * Loot function that thins a stack by chance, keeping each unit with probability one over the
 * "LastExplosionSize" value in the data of the player that context.func_186495_b() yields; without
 * a player or that key the stack is returned unchanged. The nested Serializer writes no JSON
 * fields and rebuilds the function from its conditions alone, and the companion registers that
 * serializer when the class is first loaded.
 */
package net.minecraft.world.loot.functions

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

import java.util.Random

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraft.world.storage.loot.LootContext
import net.minecraft.world.storage.loot.conditions.LootCondition
import net.minecraft.world.storage.loot.functions.LootFunction
import net.minecraft.world.storage.loot.functions.LootFunctionManager

internal class ExplosionDecayFunction private constructor(conditions: Array<LootCondition>) : LootFunction(conditions) {

    override fun func_186553_a(stack: ItemStack, rand: Random, context: LootContext): ItemStack {
        // The context value should be an EntityPlayer; any other value, including null, leaves the stack as it is.
        val entity = context.func_186495_b() as? EntityPlayer ?: return stack
        val data = entity.entityData
        if (data.func_74764_b("LastExplosionSize")) {
            // Each item survives with a chance of 1 / explosion size
            val f = 1.0f / data.func_74760_g("LastExplosionSize")

            // j counts surviving units; the loop below draws once per unit counted by
            // func_190916_E(), and none if that is zero or less.
            var j = 0

            for (k in 0..stack.func_190916_E() - 1) {
                // nextFloat() lies in [0, 1), so a size of 1 or less (f >= 1, and infinite for 0)
                // keeps every unit and a negative size keeps none; size 4 gives f = 0.25, so a
                // stack of 8 keeps about 2.
                if (rand.nextFloat() <= f) {
                    j++
                }
            }

            stack.func_190920_e(j)
        }

        return stack
    }

    class Serializer : LootFunction.Serializer<ExplosionDecayFunction>(ResourceLocation("explosion_decay"), ExplosionDecayFunction::class.java) {
        /**
         * Writes nothing, because the function has no settings beyond its conditions.
         */
        override fun func_186532_a(json: JsonObject, functionClazz: ExplosionDecayFunction?, serializationContext: JsonSerializationContext) {
        }

        override fun func_186530_b(json: JsonObject, deserializationContext: JsonDeserializationContext, conditions: Array<LootCondition>): ExplosionDecayFunction {
            return ExplosionDecayFunction(conditions)
        }
    }

    companion object {
        init {
            LootFunctionManager.func_186582_a(ExplosionDecayFunction.Serializer())
        }

        /**
         * Has no body; calling it only makes sure the class is loaded, so the registration above
         * has run.
         */
        @JvmStatic
        fun init() {
        }
    }
}

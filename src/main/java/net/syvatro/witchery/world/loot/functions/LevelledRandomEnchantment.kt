/*
 * Loot table function that gives a generated item one random enchantment, with its level pushed
 * upward by a configured bonus. The enchantment comes from a configured list when one is given.
 * Otherwise it comes from every registered enchantment that fits the item. Books become enchanted
 * books, and other items are enchanted in place. The nested Serializer reads and writes the JSON
 * form under the witchery:levelled_random_enchantment id, leaving out default values so that a
 * level of 0 and an empty list survive a round trip.
 */
package net.syvatro.witchery.world.loot.functions

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSyntaxException

import java.util.Random

import net.minecraft.enchantment.Enchantment
import net.minecraft.enchantment.EnchantmentData
import net.minecraft.init.Items
import net.minecraft.item.ItemEnchantedBook
import net.minecraft.item.ItemStack
import net.minecraft.util.JsonUtils
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.MathHelper
import net.minecraft.world.storage.loot.LootContext
import net.minecraft.world.storage.loot.conditions.LootCondition
import net.minecraft.world.storage.loot.functions.LootFunction

import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

class LevelledRandomEnchantment(
    conditions: Array<out LootCondition>,
    private val level: Int,
    enchantments: List<Enchantment>?
) : LootFunction(conditions) {
    /**
     * A null list becomes empty, which makes the function pick from all compatible registered
     * enchantments instead.
     */
    private val enchantments = enchantments ?: emptyList()

    override fun func_186553_a(stack: ItemStack, random: Random, context: LootContext): ItemStack {
        val enchantment = when {
            enchantments.isNotEmpty() -> enchantments[random.nextInt(enchantments.size)]
            else -> {
                // Books accept any enchantment; other items only the ones applicable to them
                val list = Enchantment.field_185264_b.filterTo(mutableListOf()) {
                    if (stack.func_77973_b() == Items.field_151122_aG || it.func_92089_a(stack)) true else false
                }

                if (list.isEmpty()) {
                    LOGGER.warn("Couldn't find a compatible enchantment for {}", stack)
                    // When nothing fits, the stack is returned unenchanted and only a warning is
                    // logged.
                    return stack
                }

                list[random.nextInt(list.size)]
            }
        }

        // The lowest allowed level is the enchantment's own minimum plus the bonus, capped at its
        // maximum. For example, minimum 1, bonus 2 and maximum 5 gives 3, so the roll below draws
        // between 3 and 5, while a bonus of 6 is capped at 5 and always yields 5.
        val minLevel = (enchantment.func_77319_d() + level).coerceAtMost(enchantment.func_77325_b())

        val i = MathHelper.func_76136_a(random, minLevel, enchantment.func_77325_b())

        var result = stack

        // A book is swapped for a fresh enchanted book stack carrying the enchantment, so the
        // input stack is not the one returned.
        if (result.func_77973_b() == Items.field_151122_aG) {
            result = ItemStack(Items.field_151134_bR)
            ItemEnchantedBook.func_92115_a(result, EnchantmentData(enchantment, i))
        } else {
            // Any other item is enchanted in place, and the same stack object is returned.
            result.func_77966_a(enchantment, i)
        }

        return result
    }

    object Serializer : LootFunction.Serializer<LevelledRandomEnchantment>(
        ResourceLocation("witchery", "levelled_random_enchantment"),
        LevelledRandomEnchantment::class.java
    ) {
        override fun func_186532_a(json: JsonObject, function: LevelledRandomEnchantment, serializationContext: JsonSerializationContext) {
            // Zero is the value the deserializer falls back to, so it is left out of the JSON.
            if (function.level != 0) {
                json.addProperty("level", function.level)
            }

            if (function.enchantments.isNotEmpty()) {
                val jsonelement = JsonArray()

                for (enchantment in function.enchantments) {
                    val id = Enchantment.field_185264_b.func_177774_c(enchantment)

                    if (id != null) {
                        jsonelement.add(JsonPrimitive(id.toString()))
                    } else {
                        // An enchantment with no registry name cannot be written as an id, so
                        // serialization fails instead of dropping it silently.
                        throw IllegalArgumentException("Don't know how to serialize enchantment $enchantment")
                    }
                }

                json.add("enchantments", jsonelement)
            }
        }

        override fun func_186530_b(json: JsonObject, deserializationContext: JsonDeserializationContext, conditions: Array<out LootCondition>): LevelledRandomEnchantment {
            val list = mutableListOf<Enchantment>()

            if (json.has("enchantments")) {
                val list1 = JsonUtils.func_151214_t(json, "enchantments")

                for (jsonelement in list1) {
                    val s = JsonUtils.func_151206_a(jsonelement, "enchantment")

                    // An unknown id stops loading with a syntax error rather than being skipped.
                    list += Enchantment.field_185264_b.func_82594_a(ResourceLocation(s))
                            ?: throw JsonSyntaxException("Unknown enchantment '$s'")
                }
            }

            // A missing level defaults to 0, and a missing enchantments key leaves the list empty,
            // mirroring what the serializer omits.
            return LevelledRandomEnchantment(conditions, json.get("level")?.asInt ?: 0, list)
        }
    }

    companion object {
        private val LOGGER: Logger = LogManager.getLogger()
    }
}

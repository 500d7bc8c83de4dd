/*
 * Builds a one-pool loot table from JSON whose pool carries the witchery:conditional_chance
 * condition with a random_chance term. It rolls that table to check that a passing term applies
 * modified_chance and a failing one applies normal_chance.
 */
package net.syvatro.witchery.world.loot.conditions

import java.util.Random
import net.minecraft.init.Items
import net.minecraft.server.MinecraftServer
import net.minecraft.world.storage.loot.LootContext
import net.minecraft.world.storage.loot.LootTable
import net.minecraft.world.storage.loot.LootTableManager
import net.minecraft.world.storage.loot.conditions.LootConditionManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ConditionalChanceConditionTest {
    private val world = MinecraftServer(null).apply { loadAllWorlds("loot", 0L) }.getWorld(0)

    init {
        // JUnit builds a new instance for each test, so this runs more than once. runCatching
        // absorbs the failure that registering the same condition again raises.
        runCatching { LootConditionManager.registerCondition(ConditionalChanceCondition.Serializer) }
    }

    private fun roll(term: Double, modified: Double, normal: Double): List<net.minecraft.item.ItemStack> {
        val json = """{"pools": [{"name": "bones", "rolls": 1, "entries": [{"type": "item", "name": "minecraft:bone"}],
            "conditions": [{"condition": "witchery:conditional_chance", "term": {"condition": "random_chance", "chance": $term},
            "modified_chance": $modified, "normal_chance": $normal}]}]}"""
        val table = LootTableManager.getGson().fromJson(json, LootTable::class.java)
        // random_chance passes when the drawn float is below the chance. Chances of exactly 1.0
        // and 0.0 therefore decide each roll whatever Random(5) draws.
        return table.generateLootForPools(Random(5), LootContext(0f, world, world.lootTableManager, null, null, null))
    }

    @Test
    fun `the modified chance applies when the term passes and the normal chance when it fails`() {
        val passed = roll(1.0, 1.0, 0.0)
        assertEquals(1, passed.size)
        assertTrue(passed[0].item === Items.BONE)

        // With a term of 0.0 the term fails, so modified_chance 1.0 is ignored. normal_chance 0.0
        // then yields nothing, while normal_chance 1.0 yields the bone.
        assertTrue(roll(0.0, 1.0, 0.0).isEmpty())
        assertEquals(1, roll(0.0, 0.0, 1.0).size)
    }
}

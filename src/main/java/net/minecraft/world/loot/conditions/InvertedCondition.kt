/*
 * Negates a wrapped loot condition, handing it the same random source and context so the two
 * always disagree.
 */
package net.minecraft.world.loot.conditions

import java.util.Random

import net.minecraft.world.storage.loot.LootContext
import net.minecraft.world.storage.loot.conditions.LootCondition

/**
 * Passes exactly when the wrapped condition fails.
 */
class InvertedCondition(private val term: LootCondition) : LootCondition {
    override fun func_186618_a(rand: Random, context: LootContext) = !term.func_186618_a(rand, context)
}

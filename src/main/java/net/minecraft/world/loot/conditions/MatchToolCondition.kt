package net.minecraft.world.loot.conditions

import java.util.Random

import net.minecraft.advancements.critereon.ItemPredicate
import net.minecraft.entity.EntityLivingBase
import net.minecraft.world.storage.loot.LootContext
import net.minecraft.world.storage.loot.conditions.LootCondition

/**
 * Passes when the killing player's main-hand item matches the predicate, so a drop can depend on
 * the weapon used. Without a killing player it fails.
 */
class MatchToolCondition(private val predicate: ItemPredicate) : LootCondition {
    override fun func_186618_a(rand: Random, context: LootContext): Boolean {
        val killer = context.func_186495_b() as? EntityLivingBase ?: return false
        return predicate.func_192493_a(killer.heldItemMainhand)
    }
}

/*
 * Erodes in one of two ways. On an entity, each damageable armour piece loses durability through
 * damageItem. On a block, a filled sphere around the hit is walked and each non-air block in the
 * allowed hardness range is removed.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.util.BlockActionSphere

/**
 * Eats away: worn armour loses 20 durability per piece and 20 more per strength level; blocks
 * softer than obsidian dissolve in a ball of one block and one more per strength level.
 */
class ErosionBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // Strength 0 gives 20 damage per piece, and strength 2 gives 60.
        val damage = 20 * (1 + modifiers.getStrength())

        for (slot in EntityEquipmentSlot.values()) {
            // Only ARMOR-type slots are touched, so items held in the hands are left alone.
            if (slot.slotType == EntityEquipmentSlot.Type.ARMOR) {
                val armour = targetEntity.getItemStackFromSlot(slot)

                if (!armour.isEmpty && armour.isItemStackDamageable) {
                    armour.damageItem(damage, targetEntity)
                }
            }
        }
    }

    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // The sphere is drawn with the value 2 plus the strength.
        object : BlockActionSphere() {
            override fun onBlock(world: World, pos: BlockPos) {
                val state = world.getBlockState(pos)
                val hardness = state.getBlockHardness(world, pos)

                // Blocks with negative hardness are excluded. So are blocks at or above
                // MAX_HARDNESS, because the upper bound is exclusive.
                if (!world.isAirBlock(pos) && hardness >= 0f && hardness < MAX_HARDNESS) {
                    world.setBlockToAir(pos)
                }
            }
        }.drawFilledSphere(world, position, 2 + modifiers.getStrength())
    }

    companion object {
        /**
         * Exclusive upper limit on block hardness for removal by the sphere.
         */
        const val MAX_HARDNESS = 50f
    }
}

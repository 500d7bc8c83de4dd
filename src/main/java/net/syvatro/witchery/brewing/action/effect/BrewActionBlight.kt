/*
 * Makes land barren and poisons living targets; the block hook walks a filled circle whose radius
 * is the given radius plus strength, and at each position of the circle checks three blocks in a
 * column.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.block.BlockBush
import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.Blocks
import net.minecraft.init.MobEffects
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.util.BlockActionCircle

/**
 * Blights the land: plants wither away and grass and farmland turn to dirt around the block hit.
 * A living target is poisoned for 20 seconds.
 */
class BrewActionBlight(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // 400 ticks, at 20 a second.
        PotionBrewEffect.applyPotionEffect(targetEntity, modifiers, MobEffects.POISON, 20 * 20, modifiers.noParticles, modifiers.caster)
    }

    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        object : BlockActionCircle() {
            override fun onBlock(world: World, pos: BlockPos) {
                // Covers the circle position and the blocks directly under and over it, so plants
                // and grass one block up or down a slope are reached too.
                for (target in BlockPos.getAllInBox(pos.down(1), pos.up(1))) {
                    val block = world.getBlockState(target).block

                    // Any BlockBush, such as flowers, saplings or tall grass, is removed outright.
                    if (block is BlockBush) {
                        world.setBlockToAir(target)
                    } else if (block == Blocks.GRASS || block == Blocks.FARMLAND) {
                        // Farmland loses its tilled state the same way grass loses its cover.
                        world.setBlockState(target, Blocks.DIRT.defaultState)
                    }
                }
            }
        }.processFilledCircle(world, position, hitY + modifiers.getStrength())
    }
}

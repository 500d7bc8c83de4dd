/*
 * Chills an entity hit and puts it out if it is burning. On a block hit, it walks a filled circle
 * and, in a three-block column at each position, turns water to ice and lays snow on solid blocks
 * that have air above them.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.block.material.Material
import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect
import net.syvatro.witchery.init.WitcheryPotionEffects
import net.syvatro.witchery.util.BlockActionCircle

/**
 * Chills the target for 20 seconds. On blocks, water freezes and snow settles on the ground
 * around the block hit.
 */
class ColdBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // 20 * 20 is 400 ticks, which is 20 seconds at 20 ticks per second. noParticles and the
        // caster are passed through from the modifiers.
        PotionBrewEffect.applyPotionEffect(targetEntity, modifiers, WitcheryPotionEffects.CHILLED, 20 * 20, modifiers.noParticles, modifiers.caster)

        if (targetEntity.isBurning) {
            targetEntity.extinguish()
        }
    }

    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // The value given to processFilledCircle is hitY plus the strength, so each strength level
        // adds one to it.
        object : BlockActionCircle() {
            override fun onBlock(world: World, pos: BlockPos) {
                // The box from down(1) to up(1) is inclusive and spans three blocks. Ground one
                // step above or below the circle's plane is still reached.
                for (target in BlockPos.getAllInBox(pos.down(1), pos.up(1))) {
                    val state = world.getBlockState(target)

                    // Water becomes ice whatever its level. Otherwise, snow is placed only into
                    // air above a solid block, so it never overwrites another block.
                    if (state.material == Material.WATER) {
                        world.setBlockState(target, Blocks.ICE.defaultState)
                    } else if (state.material.isSolid && world.isAirBlock(target.up())) {
                        world.setBlockState(target.up(), Blocks.SNOW_LAYER.defaultState)
                    }
                }
            }
        }.processFilledCircle(world, position, hitY + modifiers.getStrength())
    }
}

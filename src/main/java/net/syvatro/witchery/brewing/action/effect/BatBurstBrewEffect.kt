/*
 * Spawns bats where a brew meets its target: above a living target's head, or in the space beside
 * the face hit; the count comes from strength.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.passive.EntityBat
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.syvatro.witchery.brewing.ModifiersEffect

/**
 * A burst of bats: two and one more per strength level, where the brew lands.
 */
class BatBurstBrewEffect(serializer: BrewEffectSerializer<*>, invertible: Boolean) : BrewActionEffect(serializer, invertible) {
    override fun doApplyToEntity(world: World, targetEntity: EntityLivingBase, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // Adding the height puts the bats at the top of the entity rather than at its feet.
        spawnBats(world, targetEntity.field_70165_t, targetEntity.field_70163_u + targetEntity.field_70131_O, targetEntity.field_70161_v, modifiers)
    }

    override fun doApplyToBlock(world: World, position: BlockPos, blockFace: EnumFacing, hitY: Int, modifiers: ModifiersEffect, actionStack: ItemStack) {
        // The neighbour on the struck face, so the bats appear in open space rather than inside
        // the block.
        val at = position.func_177972_a(blockFace)
        spawnBats(world, at.func_177958_n() + 0.5, at.func_177956_o() + 0.5, at.func_177952_p() + 0.5, modifiers)
    }

    private fun spawnBats(world: World, x: Double, y: Double, z: Double, modifiers: ModifiersEffect) {
        // Strength 0 gives 2 bats, strength 3 gives 5.
        for (i in 0 until 2 + modifiers.getStrength()) {
            val bat = EntityBat(world)
            // Each bat faces a random direction from 0 to 360 degrees, level.
            bat.func_70012_b(x, y, z, world.field_73012_v.nextFloat() * 360f, 0f)
            world.func_72838_d(bat)
        }
    }
}

package net.syvatro.witchery.dispenser

import net.minecraft.block.BlockDispenser
import net.minecraft.dispenser.IBlockSource
import net.minecraft.entity.projectile.EntityThrowable
import net.minecraft.util.EnumFacing

/**
 * The dispenser's face and the point just in front of it, where dispensed things appear.
 */
internal val IBlockSource.facing: EnumFacing
    get() = blockState.getValue(BlockDispenser.FACING)

internal fun IBlockSource.frontX() = x + 0.7 * facing.xOffset

internal fun IBlockSource.frontY() = y + 0.7 * facing.yOffset

internal fun IBlockSource.frontZ() = z + 0.7 * facing.zOffset

/**
 * Throws a projectile out of the dispenser's face, a little upwards, as dispensed potions fly.
 */
internal fun IBlockSource.launch(projectile: EntityThrowable, velocity: Float = 1.1f, inaccuracy: Float = 6f) {
    projectile.setPosition(frontX(), frontY(), frontZ())
    projectile.shoot(facing.xOffset.toDouble(), facing.yOffset + 0.1, facing.zOffset.toDouble(), velocity, inaccuracy)
    world.spawnEntity(projectile)
}

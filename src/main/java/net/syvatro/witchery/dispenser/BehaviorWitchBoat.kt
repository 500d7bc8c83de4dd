/*
 * A dispenser behaviour that launches a witch boat of the given wood type instead of throwing out
 * the item.
 */
package net.syvatro.witchery.dispenser

import net.minecraft.block.material.Material
import net.minecraft.dispenser.BehaviorDefaultDispenseItem
import net.minecraft.dispenser.IBlockSource
import net.minecraft.item.ItemStack
import net.syvatro.witchery.block.WitcheryWoodType
import net.syvatro.witchery.entity.item.EntityWitchBoat

/**
 * Puts a boat of the wood type on the water in front of the dispenser, or on the ground with
 * water just below it.
 */
class BehaviorWitchBoat(private val woodType: WitcheryWoodType) : BehaviorDefaultDispenseItem() {
    override fun dispenseStack(source: IBlockSource, stack: ItemStack): ItemStack {
        val world = source.world
        val pos = source.blockPos.offset(source.facing)
        // The boat's x and z lie 1.125 blocks from the dispenser's centre along its facing; facing
        // east, x is the centre plus 1.125 and z stays unchanged.
        val x = source.x + source.facing.xOffset * 1.125
        val z = source.z + source.facing.zOffset * 1.125

        // With water in front, the boat sits on top of that block (y + 1). With air in front and
        // water below it, the boat sits at the front block's base. Anything else falls back to the
        // default behaviour, which throws out the item.
        val y = when {
            world.getBlockState(pos).material === Material.WATER -> pos.y + 1.0
            world.isAirBlock(pos) && world.getBlockState(pos.down()).material === Material.WATER -> pos.y.toDouble()
            else -> return super.dispenseStack(source, stack)
        }

        val boat = EntityWitchBoat(world, x, y, z, woodType)
        boat.rotationYaw = source.facing.horizontalAngle
        world.spawnEntity(boat)
        // An item is taken from the stack only when a boat is spawned.
        stack.shrink(1)
        return stack
    }
}

/*
 * Throws one kettle brew per dispense. A FakePlayerFactory player is placed with its eyes at the
 * dispenser's point and becomes the projectile's thrower, then launch sets the projectile's
 * position and aim from the dispenser's face.
 */
package net.syvatro.witchery.dispenser

import net.minecraft.dispenser.BehaviorDefaultDispenseItem
import net.minecraft.dispenser.IBlockSource
import net.minecraft.item.ItemStack
import net.minecraft.world.WorldServer
import net.minecraftforge.common.util.FakePlayerFactory
import net.syvatro.witchery.entity.EntityWitchProjectile

/**
 * A dispensed kettle brew is thrown as if by a player standing in the dispenser.
 */
class BehaviourWitchProjectile : BehaviorDefaultDispenseItem() {
    override fun dispenseStack(source: IBlockSource, stack: ItemStack): ItemStack {
        // Outside a WorldServer nothing is thrown and the stack comes back whole, since
        // FakePlayerFactory needs a server world.
        val world = source.world as? WorldServer ?: return stack
        val thrower = FakePlayerFactory.getMinecraft(world)
        thrower.setPosition(source.x, source.y - thrower.eyeHeight, source.z)
        source.launch(EntityWitchProjectile(world, thrower, stack.splitStack(1)))
        return stack
    }
}

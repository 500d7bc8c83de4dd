/*
 * Throws one grenade per dispense: splitStack(1) takes a single item off the stack for the new
 * EntityQuartzGrenade, launch fires it with its default speed 1.1 and spread 6, and the shortened
 * stack is returned.
 */
package net.syvatro.witchery.dispenser

import net.minecraft.dispenser.BehaviorDefaultDispenseItem
import net.minecraft.dispenser.IBlockSource
import net.minecraft.item.ItemStack
import net.syvatro.witchery.entity.item.EntityQuartzGrenade

/**
 * A dispensed sun or duplication grenade flies like a thrown one.
 */
class BehaviourQuartzGrenade : BehaviorDefaultDispenseItem() {
    override fun dispenseStack(source: IBlockSource, stack: ItemStack): ItemStack {
        source.launch(EntityQuartzGrenade(source.world, source.frontX(), source.frontY(), source.frontZ(), stack.splitStack(1)))
        return stack
    }
}

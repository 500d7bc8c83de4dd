package net.syvatro.witchery.dispenser

import net.minecraft.dispenser.BehaviorDefaultDispenseItem
import net.minecraft.dispenser.IBlockSource
import net.minecraft.item.ItemStack
import net.syvatro.witchery.entity.item.EntityBrew

/**
 * A dispensed splash or lingering cauldron brew is thrown, not a spell.
 */
class BehaviourBrew : BehaviorDefaultDispenseItem() {
    override fun dispenseStack(source: IBlockSource, stack: ItemStack): ItemStack {
        source.launch(EntityBrew(source.world, source.frontX(), source.frontY(), source.frontZ(), stack.splitStack(1), false), 1.375f, 3f)
        return stack
    }
}

package net.syvatro.witchery.brewing.action

import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.syvatro.witchery.brewing.ItemKey
import net.syvatro.witchery.brewing.ModifiersRitual

/**
 * Its item, a bound waystone, moves the ritual target to the place the waystone is bound to.
 */
class SetLocationBrewAction(key: ItemKey, serializer: BrewActionSerializer<*>, powerCost: Int) : BrewAction(key, serializer, null, powerCost) {
    /**
     * A waystone without a binding ("X", "Y", "Z" and "Dimension") leaves the target alone.
     */
    override fun prepareRitual(ritualModifiers: ModifiersRitual, stack: ItemStack) {
        val tag = stack.func_77978_p() ?: return

        if (tag.func_74764_b("X") && tag.func_74764_b("Y") && tag.func_74764_b("Z")) {
            ritualModifiers.setTarget(BlockPos(tag.func_74762_e("X"), tag.func_74762_e("Y"), tag.func_74762_e("Z")), tag.func_74762_e("Dimension"))
        }
    }
}

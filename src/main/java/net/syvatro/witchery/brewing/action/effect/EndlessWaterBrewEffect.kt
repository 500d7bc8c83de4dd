/*
 * Builds the endless-water brew item: a fresh compound holding an "Amount" integer, set from the
 * strength, is attached to a new stack.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class EndlessWaterBrewEffect(serializer: BrewEffectSerializer<*>) : ItemBrewEffect(serializer, "endless_water") {
    override fun createItem(strength: Int): ItemStack {
        return ItemStack(WitcheryGeneralItems.ENDLESS_WATER_BREW).apply {
            this.func_77982_d(NBTTagCompound().apply {
                // Amount falls as strength rises: 0 gives 285000, 1 gives 240000 and 2 gives
                // 150000, while negative or higher strengths store 0.
                func_74768_a("Amount", when (strength) {
                    0 -> 285000
                    1 -> 240000
                    2 -> 150000
                    else -> 0
                })
            })
        }
    }
}

/*
 * Builds a combustion brew item stack, and stores a positive strength in its NBT.
 */
package net.syvatro.witchery.brewing.action.effect

import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class CombustionBrewEffect(serializer: BrewEffectSerializer<*>) : ItemBrewEffect(serializer, "combustion") {
    override fun createItem(strength: Int) =
            ItemStack(WitcheryGeneralItems.COMBUSTION_BREW).apply {
                // A strength of zero or less leaves the stack without a tag, so no "Level" is set.
                if (strength > 0) {
                    tagCompound = NBTTagCompound().apply {
                        setInteger("Level", strength)
                    }
                }
            }
}

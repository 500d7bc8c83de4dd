/*
 * A key item whose tooltip shows the door location stored in its NBT. addDoor is shared so the
 * keyring can list several doors in the same format.
 */
package net.syvatro.witchery.item

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.nbt.NBTTagCompound
import net.minecraft.world.World
import net.minecraftforge.common.DimensionManager
import net.syvatro.witchery.init.items.WitcheryGeneralItems
import net.syvatro.witchery.util.formattedName
import net.syvatro.witchery.util.getOrCreateTag
class ItemRowanDoorKey : Item() {
    override fun func_77624_a(
        stack: ItemStack,
        worldIn: World?,
        tooltip: MutableList<String>,
        flagIn: ITooltipFlag
    ) {
        super.func_77624_a(stack, worldIn, tooltip, flagIn)

        // Only keys that already carry a tag get a line, so getOrCreateTag here reads the existing
        // tag rather than adding one.
        if (stack.func_77942_o())
            addDoor(tooltip, stack.getOrCreateTag())
    }

    init {
        func_77637_a(WitcheryGeneralItems.TAB)
    }

    companion object {
        fun addDoor(tooltip: MutableList<String>, door: NBTTagCompound) {
            val format = "%s: %d, %d, %d"
            // Missing Dimension, X, Y or Z entries read as 0. A door at 10, 64, -5 renders as the
            // provider's formatted name followed by ": 10, 64, -5".
            val providerType = DimensionManager.getProviderType(door.func_74762_e("Dimension"))
            val line = String.format(
                format,
                providerType.formattedName,
                door.func_74762_e("X"),
                door.func_74762_e("Y"),
                door.func_74762_e("Z")
            )

            tooltip.add(line)
        }
    }
}

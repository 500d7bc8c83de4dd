/*
 * A keyring item whose tooltip lists every door stored under its Keys tag, one line per key, in
 * the format of ItemRowanDoorKey.addDoor.
 */
package net.syvatro.witchery.item

import net.minecraft.client.util.ITooltipFlag
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.minecraftforge.common.util.Constants
import net.syvatro.witchery.init.items.WitcheryGeneralItems

class ItemRowanKeyring : Item() {
    override fun func_77624_a(
        stack: ItemStack,
        world: World?,
        tooltip: MutableList<String>,
        flagIn: ITooltipFlag
    ) {
        super.func_77624_a(stack, world, tooltip, flagIn)

        val compound = stack.func_77978_p()

        if (compound != null) {
            if (compound.func_74764_b("Keys")) {
                // Only compound entries are read. With no tag or no Keys entry nothing is added,
                // and an empty list adds no lines.
                val list = compound.func_150295_c("Keys", Constants.NBT.TAG_COMPOUND)

                for (i in 0 until list.func_74745_c()) {
                    val key = list.func_150305_b(i)

                    ItemRowanDoorKey.addDoor(tooltip, key)
                }
            }
        }
    }

    init {
        func_77637_a(WitcheryGeneralItems.TAB)
    }
}

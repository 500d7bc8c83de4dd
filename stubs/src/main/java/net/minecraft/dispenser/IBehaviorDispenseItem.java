// Stand-in for the host's API (written from the project's callers): net.minecraft.dispenser.IBehaviorDispenseItem.
package net.minecraft.dispenser;

import net.minecraft.item.ItemStack;

public interface IBehaviorDispenseItem {
    IBehaviorDispenseItem DEFAULT_BEHAVIOR = (source, stack) -> stack;

    ItemStack dispense(IBlockSource source, ItemStack stack);
}

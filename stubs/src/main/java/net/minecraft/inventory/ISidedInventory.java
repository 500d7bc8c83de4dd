// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.ISidedInventory.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;

public interface ISidedInventory extends IInventory {
    int[] func_180463_a(EnumFacing side);
    boolean func_180462_a(int index, ItemStack stack, EnumFacing direction);
    boolean func_180461_b(int index, ItemStack stack, EnumFacing direction);

    default int[] getSlotsForFace(EnumFacing side) { return func_180463_a(side); }
    default boolean canInsertItem(int index, ItemStack stack, EnumFacing direction) { return func_180462_a(index, stack, direction); }
    default boolean canExtractItem(int index, ItemStack stack, EnumFacing direction) { return func_180461_b(index, stack, direction); }
}

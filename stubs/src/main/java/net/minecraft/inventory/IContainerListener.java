// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.IContainerListener.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public interface IContainerListener {
    void sendAllContents(Container containerToSend, NonNullList<ItemStack> itemsList);
    void sendSlotContents(Container containerToSend, int slotInd, ItemStack stack);
    void sendWindowProperty(Container containerIn, int varToUpdate, int newValue);
    void sendAllWindowProperties(Container containerIn, IInventory inventory);
}

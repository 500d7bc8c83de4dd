// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.Slot.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot {
    private final int slotIndex;
    public final IInventory inventory;
    public int slotNumber;
    public int xPos;
    public int yPos;

    public Slot(IInventory inventoryIn, int index, int xPosition, int yPosition) {
        this.inventory = inventoryIn;
        this.slotIndex = index;
        this.xPos = xPosition;
        this.yPos = yPosition;
    }

    /**
     * The body is empty in this stub, whereas the game's Slot works out how many items were added
     * and passes that count to its crafting hook.
     */
    public void onSlotChange(ItemStack oldStack, ItemStack newStack) { }
    public ItemStack onTake(EntityPlayer player, ItemStack stack) { onSlotChanged(); return stack; }
    public boolean func_75214_a(ItemStack stack) { return true; }
    public boolean isItemValid(ItemStack stack) { return func_75214_a(stack); }
    public ItemStack getStack() { return inventory.getStackInSlot(slotIndex); }
    public boolean getHasStack() { return !getStack().isEmpty(); }
    public void putStack(ItemStack stack) { inventory.setInventorySlotContents(slotIndex, stack); onSlotChanged(); }
    public void onSlotChanged() { inventory.markDirty(); }
    public int getSlotStackLimit() { return inventory.getInventoryStackLimit(); }
    public int getItemStackLimit(ItemStack stack) { return getSlotStackLimit(); }
    public ItemStack decrStackSize(int amount) { return inventory.decrStackSize(slotIndex, amount); }
    public boolean isHere(IInventory inv, int slotIn) { return inv == inventory && slotIn == slotIndex; }
    public boolean canTakeStack(EntityPlayer player) { return true; }
    public boolean isEnabled() { return true; }
    public int getSlotIndex() { return slotIndex; }
}

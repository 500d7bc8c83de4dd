// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.Container.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;

public abstract class Container {
    public NonNullList<ItemStack> inventoryItemStacks = NonNullList.create();
    public List<Slot> inventorySlots = new ArrayList<Slot>();
    public int windowId;
    protected List<IContainerListener> listeners = new ArrayList<IContainerListener>();

    protected Slot addSlotToContainer(Slot slotIn) {
        slotIn.slotNumber = inventorySlots.size();
        inventorySlots.add(slotIn);
        inventoryItemStacks.add(ItemStack.EMPTY);
        return slotIn;
    }

    public void addListener(IContainerListener listener) {
        if (listeners.contains(listener)) throw new IllegalArgumentException("Listener already listening");
        listeners.add(listener);
        listener.sendAllContents(this, getInventory());
        detectAndSendChanges();
    }
    public void removeListener(IContainerListener listener) { listeners.remove(listener); }

    public NonNullList<ItemStack> getInventory() {
        NonNullList<ItemStack> list = NonNullList.create();
        for (Slot slot : inventorySlots) list.add(slot.getStack());
        return list;
    }

    public void detectAndSendChanges() {
        for (int i = 0; i < inventorySlots.size(); ++i) {
            ItemStack current = inventorySlots.get(i).getStack();
            if (!ItemStack.areItemStacksEqual(inventoryItemStacks.get(i), current)) {
                ItemStack copy = current.isEmpty() ? ItemStack.EMPTY : current.copy();
                inventoryItemStacks.set(i, copy);
                for (IContainerListener listener : listeners) listener.sendSlotContents(this, i, copy);
            }
        }
    }

    public boolean enchantItem(EntityPlayer playerIn, int id) { return false; }

    public Slot getSlotFromInventory(IInventory inv, int slotIn) {
        for (Slot slot : inventorySlots) {
            if (slot.isHere(inv, slotIn)) return slot;
        }
        return null;
    }
    public Slot getSlot(int slotId) { return inventorySlots.get(slotId); }

    public ItemStack transferStackInSlot(EntityPlayer playerIn, int index) {
        Slot slot = inventorySlots.get(index);
        return slot != null ? slot.getStack() : ItemStack.EMPTY;
    }

    public boolean canMergeSlot(ItemStack stack, Slot slotIn) { return true; }
    /**
     * Does nothing in this stub, unlike the game, where closing the container drops the stack the
     * player's cursor still holds.
     */
    public void onContainerClosed(EntityPlayer playerIn) { }
    public void onCraftMatrixChanged(IInventory inventoryIn) { detectAndSendChanges(); }

    /** The grid changed: the result slot shows what the matching recipe makes (on the server). */
    protected void slotChangedCraftingGrid(net.minecraft.world.World world, EntityPlayer player, InventoryCrafting inv, InventoryCraftResult result) {
        if (world == null || world.isRemote) return;
        net.minecraft.item.crafting.IRecipe recipe = net.minecraft.item.crafting.CraftingManager.findMatchingRecipe(inv, world);
        result.setRecipeUsed(recipe);
        // Only sets the result: the game also checks the limited-crafting rule against the
        // player's recipe book and sends the new result slot to that player's client.
        result.setInventorySlotContents(0, recipe == null ? ItemStack.EMPTY : recipe.getCraftingResult(inv));
    }

    /**
     * A player's click on a slot, holding what its cursor holds (ClickType.PICKUP; button 0 the whole
     * stack, 1 half or one): takes from the slot, puts into it, swaps, or merges like items.
     */
    public ItemStack slotClick(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        // Only a PICKUP click on a slot of this container acts; the game also handles
        // shift-clicks, drags, hotbar swaps, cloning, throwing and clicks outside the window,
        // which drop the cursor stack, while here those give EMPTY and change nothing.
        if (clickType != ClickType.PICKUP || slotId < 0 || slotId >= inventorySlots.size()) return ItemStack.EMPTY;
        net.minecraft.entity.player.InventoryPlayer inventory = player.inventory;
        Slot slot = inventorySlots.get(slotId);
        ItemStack inSlot = slot.getStack();
        ItemStack held = inventory.getItemStack();
        ItemStack before = inSlot.copy();
        if (inSlot.isEmpty()) {
            if (!held.isEmpty() && slot.isItemValid(held)) slot.putStack(held.splitStack(Math.min(dragType == 0 ? held.getCount() : 1, slot.getItemStackLimit(held))));
        } else if (slot.canTakeStack(player)) {
            if (held.isEmpty()) {
                inventory.setItemStack(slot.decrStackSize(dragType == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2));
                slot.onTake(player, inventory.getItemStack());
            } else if (slot.isItemValid(held)) {
                if (held.getItem() == inSlot.getItem() && held.getMetadata() == inSlot.getMetadata() && ItemStack.areItemStackTagsEqual(held, inSlot)) {
                    int n = Math.min(dragType == 0 ? held.getCount() : 1, Math.min(slot.getItemStackLimit(held), held.getMaxStackSize()) - inSlot.getCount());
                    if (n > 0) {
                        inSlot.grow(n);
                        held.shrink(n);
                    }
                } else if (held.getCount() <= slot.getItemStackLimit(held)) {
                    slot.putStack(held);
                    inventory.setItemStack(inSlot);
                }
            } else if (held.getItem() == inSlot.getItem() && held.getMaxStackSize() > 1 && held.getMetadata() == inSlot.getMetadata() && ItemStack.areItemStackTagsEqual(held, inSlot) && held.getCount() + inSlot.getCount() <= held.getMaxStackSize()) {
                held.grow(slot.decrStackSize(inSlot.getCount()).getCount());
                slot.onTake(player, inventory.getItemStack());
            }
        }
        slot.onSlotChanged();
        detectAndSendChanges();
        return before;
    }
    public void putStackInSlot(int slotID, ItemStack stack) { getSlot(slotID).putStack(stack); }
    public void updateProgressBar(int id, int data) { }
    public abstract boolean canInteractWith(EntityPlayer playerIn);

    /** Moves the stack into slots startIndex..endIndex-1, stacking first, then into empty slots. */
    protected boolean mergeItemStack(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverseDirection ? endIndex - 1 : startIndex; !stack.isEmpty() && (reverseDirection ? i >= startIndex : i < endIndex); i += reverseDirection ? -1 : 1) {
                Slot slot = inventorySlots.get(i);
                ItemStack there = slot.getStack();
                if (!there.isEmpty() && there.getItem() == stack.getItem() && stack.getMetadata() == there.getMetadata()
                        && ItemStack.areItemStackTagsEqual(stack, there)) {
                    int max = Math.min(slot.getItemStackLimit(stack), stack.getMaxStackSize());
                    int total = there.getCount() + stack.getCount();
                    if (total <= max) {
                        stack.setCount(0);
                        there.setCount(total);
                        slot.onSlotChanged();
                        moved = true;
                    } else if (there.getCount() < max) {
                        stack.shrink(max - there.getCount());
                        there.setCount(max);
                        slot.onSlotChanged();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.isEmpty()) {
            for (int i = reverseDirection ? endIndex - 1 : startIndex; reverseDirection ? i >= startIndex : i < endIndex; i += reverseDirection ? -1 : 1) {
                Slot slot = inventorySlots.get(i);
                if (slot.getStack().isEmpty() && slot.isItemValid(stack)) {
                    int max = slot.getItemStackLimit(stack);
                    slot.putStack(stack.splitStack(Math.min(stack.getCount(), max)));
                    slot.onSlotChanged();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    public static boolean canAddItemToSlot(Slot slotIn, ItemStack stack, boolean stackSizeMatters) {
        boolean empty = slotIn == null || !slotIn.getHasStack();
        if (!empty && stack.isItemEqual(slotIn.getStack()) && ItemStack.areItemStackTagsEqual(slotIn.getStack(), stack)) {
            return slotIn.getStack().getCount() + (stackSizeMatters ? 0 : stack.getCount()) <= stack.getMaxStackSize();
        }
        return empty;
    }

    public static int calcRedstone(TileEntity te) { return te instanceof IInventory ? calcRedstoneFromInventory((IInventory) te) : 0; }

    /** 0 for an empty inventory, else 1..15 by how full its slots are. */
    public static int func_94526_b(IInventory inv) {
        if (inv == null || inv.getSizeInventory() == 0) return 0;
        int filled = 0;
        float fraction = 0.0F;
        for (int j = 0; j < inv.getSizeInventory(); ++j) {
            ItemStack stack = inv.getStackInSlot(j);
            if (!stack.isEmpty()) {
                fraction += (float) stack.getCount() / (float) Math.min(inv.getInventoryStackLimit(), stack.getMaxStackSize());
                ++filled;
            }
        }
        fraction = fraction / (float) inv.getSizeInventory();
        return (int) Math.floor(fraction * 14.0F) + (filled > 0 ? 1 : 0);
    }
    public static int calcRedstoneFromInventory(IInventory inv) { return func_94526_b(inv); }
}

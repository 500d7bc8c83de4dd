// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.InventoryBasic.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

public class InventoryBasic implements IInventory {
    private String inventoryTitle;
    private final int slotsCount;
    private final NonNullList<ItemStack> inventoryContents;
    private boolean hasCustomName;

    public InventoryBasic(String title, boolean customName, int slotCount) {
        this.inventoryTitle = title;
        this.hasCustomName = customName;
        this.slotsCount = slotCount;
        this.inventoryContents = NonNullList.withSize(slotCount, ItemStack.EMPTY);
    }

    public InventoryBasic(ITextComponent title, int slotCount) { this(title.getUnformattedText(), true, slotCount); }

    /** Adds the stack where it fits; returns what is left over. */
    public ItemStack addItem(ItemStack stack) {
        ItemStack rest = stack.copy();
        for (int i = 0; i < slotsCount && !rest.isEmpty(); ++i) {
            ItemStack there = getStackInSlot(i);
            if (there.isEmpty()) {
                setInventorySlotContents(i, rest);
                markDirty();
                return ItemStack.EMPTY;
            }
            if (ItemStack.areItemsEqual(there, rest) && ItemStack.areItemStackTagsEqual(there, rest)) {
                int move = Math.min(Math.min(getInventoryStackLimit(), there.getMaxStackSize()) - there.getCount(), rest.getCount());
                if (move > 0) {
                    there.grow(move);
                    rest.shrink(move);
                    markDirty();
                }
            }
        }
        return rest;
    }

    public void setCustomName(String name) { hasCustomName = true; inventoryTitle = name; }

    public int func_70302_i_() { return slotsCount; }
    public boolean func_191420_l() {
        for (ItemStack stack : inventoryContents) {
            if (!stack.isEmpty()) return false;
        }
        return true;
    }
    public ItemStack func_70301_a(int index) { return index >= 0 && index < inventoryContents.size() ? inventoryContents.get(index) : ItemStack.EMPTY; }
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = ItemStackHelper.getAndSplit(inventoryContents, index, count);
        if (!stack.isEmpty()) markDirty();
        return stack;
    }
    public ItemStack func_70304_b(int index) { return ItemStackHelper.getAndRemove(inventoryContents, index); }
    public void func_70299_a(int index, ItemStack stack) {
        inventoryContents.set(index, stack);
        if (!stack.isEmpty() && stack.getCount() > getInventoryStackLimit()) stack.setCount(getInventoryStackLimit());
        markDirty();
    }
    public int func_70297_j_() { return 64; }
    /**
     * In this stub markDirty does nothing, whereas the game's InventoryBasic calls each change
     * listener registered on it.
     */
    public void func_70296_d() { }
    public boolean func_70300_a(EntityPlayer player) { return true; }
    public void func_174889_b(EntityPlayer player) { }
    public void func_174886_c(EntityPlayer player) { }
    public boolean func_94041_b(int index, ItemStack stack) { return true; }
    public int func_174887_a_(int id) { return 0; }
    public void func_174885_b(int id, int value) { }
    public int func_174890_g() { return 0; }
    public void func_174888_l() { inventoryContents.clear(); }

    public String func_70005_c_() { return inventoryTitle; }
    public String getName() { return func_70005_c_(); }
    public boolean func_145818_k_() { return hasCustomName; }
    public boolean hasCustomName() { return func_145818_k_(); }
    /**
     * This stub always gives a literal text component of the title, whereas the game uses a
     * translation component when there is no custom name.
     */
    public ITextComponent func_145748_c_() { return new TextComponentString(getName()); }
    public ITextComponent getDisplayName() { return func_145748_c_(); }
}

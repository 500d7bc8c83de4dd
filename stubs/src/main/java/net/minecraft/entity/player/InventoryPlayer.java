// Stand-in for the host's API (written from the project's callers): net.minecraft.entity.player.InventoryPlayer.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/** A player's items: slots 0-35 main (0-8 the hotbar), 36-39 armour, 40 the off hand. */
public class InventoryPlayer implements net.minecraft.inventory.IInventory {
    public final NonNullList<ItemStack> mainInventory = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> field_70462_a = mainInventory;
    public final NonNullList<ItemStack> armorInventory = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offHandInventory = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(mainInventory, armorInventory, offHandInventory);
    public int currentItem;
    /**
     * In the real class currentItem and this name are one field; here they are two ints, and a
     * write to either reaches the other only when getCurrentItem calls selected(), so reading one
     * straight after writing the other can give the old slot.
     */
    public int field_70461_c;
    private int syncedCurrentItem;
    public final EntityPlayer player;

    public InventoryPlayer(EntityPlayer playerIn) {
        this.player = playerIn;
    }

    /** Makes currentItem and field_70461_c agree: the one written since the last call wins. */
    private int selected() {
        if (currentItem != syncedCurrentItem) field_70461_c = currentItem;
        else currentItem = field_70461_c;
        syncedCurrentItem = currentItem;
        return currentItem;
    }

    /** What the player's cursor holds while a container is open. */
    private ItemStack itemStack = ItemStack.EMPTY;
    public ItemStack getItemStack() { return itemStack; }
    public void setItemStack(ItemStack stack) { itemStack = stack; }

    public ItemStack getCurrentItem() {
        int slot = selected();
        return slot >= 0 && slot < 9 ? mainInventory.get(slot) : ItemStack.EMPTY;
    }

    public static int getHotbarSize() { return 9; }

    public int getFirstEmptyStack() {
        for (int i = 0; i < mainInventory.size(); ++i) if (mainInventory.get(i).isEmpty()) return i;
        return -1;
    }

    /** Merges the stack into matching stacks, then empty main slots; false if some of it is left. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.isEmpty()) return false;
        // Only main slots 0-35 are searched for a matching stack, in index order; the real
        // inventory tries the selected hotbar slot and the off-hand slot first.
        for (int i = 0; i < mainInventory.size() && !stack.isEmpty(); ++i) {
            ItemStack slot = mainInventory.get(i);
            if (!slot.isEmpty() && slot.isStackable() && slot.getItem() == stack.getItem() && slot.getMetadata() == stack.getMetadata() && ItemStack.areItemStackTagsEqual(slot, stack)) {
                int moved = Math.min(stack.getCount(), Math.min(slot.getMaxStackSize(), getInventoryStackLimit()) - slot.getCount());
                if (moved > 0) {
                    slot.grow(moved);
                    stack.shrink(moved);
                }
            }
        }
        while (!stack.isEmpty()) {
            int empty = getFirstEmptyStack();
            // When nothing more fits, this returns false and leaves the rest in the stack, even in
            // creative mode; there the real inventory empties the stack and returns true.
            if (empty < 0) return false;
            int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
            ItemStack placed = stack.copy();
            placed.setCount(moved);
            mainInventory.set(empty, placed);
            stack.shrink(moved);
        }
        return true;
    }
    public boolean addItemStackToInventory(ItemStack stack) { return func_70441_a(stack); }

    public boolean hasItemStack(ItemStack stack) {
        for (List<ItemStack> list : allInventories) {
            for (ItemStack s : list) if (!s.isEmpty() && s.getItem() == stack.getItem() && s.getMetadata() == stack.getMetadata()) return true;
        }
        return false;
    }

    private NonNullList<ItemStack> listFor(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) return list;
            index -= list.size();
        }
        return null;
    }

    private int offsetIn(int index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index < list.size()) return index;
            index -= list.size();
        }
        return -1;
    }

    public int func_70302_i_() { return mainInventory.size() + armorInventory.size() + offHandInventory.size(); }
    public int getSizeInventory() { return func_70302_i_(); }

    public boolean func_191420_l() {
        for (List<ItemStack> list : allInventories) for (ItemStack s : list) if (!s.isEmpty()) return false;
        return true;
    }
    public boolean isEmpty() { return func_191420_l(); }

    public ItemStack func_70301_a(int index) {
        NonNullList<ItemStack> list = listFor(index);
        return list == null ? ItemStack.EMPTY : list.get(offsetIn(index));
    }
    public ItemStack getStackInSlot(int index) { return func_70301_a(index); }

    public void func_70299_a(int index, ItemStack stack) {
        NonNullList<ItemStack> list = listFor(index);
        if (list != null) list.set(offsetIn(index), stack);
    }
    public void setInventorySlotContents(int index, ItemStack stack) { func_70299_a(index, stack); }

    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = getStackInSlot(index);
        if (stack.isEmpty() || count <= 0) return ItemStack.EMPTY;
        ItemStack taken = stack.splitStack(count);
        if (stack.isEmpty()) setInventorySlotContents(index, ItemStack.EMPTY);
        return taken;
    }
    public ItemStack decrStackSize(int index, int count) { return func_70298_a(index, count); }

    public ItemStack func_70304_b(int index) {
        ItemStack stack = getStackInSlot(index);
        setInventorySlotContents(index, ItemStack.EMPTY);
        return stack;
    }
    public ItemStack removeStackFromSlot(int index) { return func_70304_b(index); }

    public int func_70297_j_() { return 64; }
    public int getInventoryStackLimit() { return func_70297_j_(); }
    /**
     * Empty here; the real markDirty increments the inventory's change counter.
     */
    public void func_70296_d() { }
    public void markDirty() { func_70296_d(); }
    public boolean func_70300_a(EntityPlayer playerIn) { return !player.isDead && playerIn.getDistanceSq(player) <= 64.0D; }
    public boolean isUsableByPlayer(EntityPlayer playerIn) { return func_70300_a(playerIn); }
    public void func_174889_b(EntityPlayer playerIn) { }
    public void openInventory(EntityPlayer playerIn) { func_174889_b(playerIn); }
    public void func_174886_c(EntityPlayer playerIn) { }
    public void closeInventory(EntityPlayer playerIn) { func_174886_c(playerIn); }
    public boolean func_94041_b(int index, ItemStack stack) { return true; }
    public boolean isItemValidForSlot(int index, ItemStack stack) { return func_94041_b(index, stack); }
    public int func_174887_a_(int id) { return 0; }
    public int getField(int id) { return func_174887_a_(id); }
    public void func_174885_b(int id, int value) { }
    public void setField(int id, int value) { func_174885_b(id, value); }
    public int func_174890_g() { return 0; }
    public int getFieldCount() { return func_174890_g(); }

    public void func_174888_l() {
        for (NonNullList<ItemStack> list : allInventories) list.clear();
    }
    public void clear() { func_174888_l(); }

    public String func_70005_c_() { return "container.inventory"; }
    public String getName() { return func_70005_c_(); }
    public boolean func_145818_k_() { return false; }
    public boolean hasCustomName() { return func_145818_k_(); }
    public ITextComponent func_145748_c_() { return new TextComponentTranslation(getName()); }
    public ITextComponent getDisplayName() { return func_145748_c_(); }

    /** Each non-empty stack with its slot: 0-35 main, 100-103 armour, 150 off hand. */
    public NBTTagList writeToNBT(NBTTagList list) {
        writeSlots(list, mainInventory, 0);
        writeSlots(list, armorInventory, 100);
        writeSlots(list, offHandInventory, 150);
        return list;
    }

    private static void writeSlots(NBTTagList list, NonNullList<ItemStack> stacks, int base) {
        for (int i = 0; i < stacks.size(); ++i) {
            if (stacks.get(i).isEmpty()) continue;
            NBTTagCompound tag = new NBTTagCompound();
            tag.setByte("Slot", (byte) (base + i));
            stacks.get(i).writeToNBT(tag);
            list.appendTag(tag);
        }
    }

    public void readFromNBT(NBTTagList list) {
        clear();
        for (int i = 0; i < list.tagCount(); ++i) {
            NBTTagCompound tag = list.getCompoundTagAt(i);
            int slot = tag.getByte("Slot") & 255;
            ItemStack stack = new ItemStack(tag);
            if (stack.isEmpty()) continue;
            if (slot < mainInventory.size()) mainInventory.set(slot, stack);
            else if (slot >= 100 && slot < 100 + armorInventory.size()) armorInventory.set(slot - 100, stack);
            else if (slot >= 150 && slot < 150 + offHandInventory.size()) offHandInventory.set(slot - 150, stack);
        }
    }
}

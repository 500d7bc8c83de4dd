// Stand-in for the host's API (written from the project's callers): net.minecraft.inventory.ItemStackHelper.
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {
    public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int amount) {
        return index >= 0 && index < stacks.size() && !stacks.get(index).isEmpty() && amount > 0
                ? stacks.get(index).splitStack(amount) : ItemStack.EMPTY;
    }
    public static ItemStack getAndSplit(List<ItemStack> stacks, int index, int amount) { return func_188382_a(stacks, index, amount); }

    public static ItemStack func_188383_a(List<ItemStack> stacks, int index) {
        return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.EMPTY) : ItemStack.EMPTY;
    }
    public static ItemStack getAndRemove(List<ItemStack> stacks, int index) { return func_188383_a(stacks, index); }

    public static NBTTagCompound saveAllItems(NBTTagCompound tag, NonNullList<ItemStack> list) { return saveAllItems(tag, list, true); }

    /** Writes the non-empty stacks to an "Items" list, each with its "Slot" byte. */
    public static NBTTagCompound saveAllItems(NBTTagCompound tag, NonNullList<ItemStack> list, boolean saveEmpty) {
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < list.size(); ++i) {
            ItemStack stack = list.get(i);
            if (!stack.isEmpty()) {
                NBTTagCompound entry = new NBTTagCompound();
                entry.setByte("Slot", (byte) i);
                stack.writeToNBT(entry);
                items.appendTag(entry);
            }
        }
        if (items.tagCount() > 0 || saveEmpty) tag.setTag("Items", items);
        return tag;
    }

    public static void loadAllItems(NBTTagCompound tag, NonNullList<ItemStack> list) {
        NBTTagList items = tag.getTagList("Items", 10);
        for (int i = 0; i < items.tagCount(); ++i) {
            NBTTagCompound entry = items.getCompoundTagAt(i);
            int slot = entry.getByte("Slot") & 255;
            if (slot < list.size()) list.set(slot, new ItemStack(entry));
        }
    }
}

// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityDispenser.
package net.minecraft.tileentity;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class TileEntityDispenser extends TileEntityLockableLoot {
    private static final Random RNG = new Random();
    private NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);

    @Override protected NonNullList<ItemStack> getItems() { return stacks; }
    @Override protected String getDefaultName() { return "container.dispenser"; }

    /** A random non-empty slot, or -1. */
    public int getDispenseSlot() {
        fillWithLoot(null);
        int slot = -1;
        int seen = 1;
        for (int i = 0; i < stacks.size(); ++i) {
            if (!stacks.get(i).isEmpty() && RNG.nextInt(seen++) == 0) slot = i;
        }
        return slot;
    }

    /** Puts the stack in the first empty slot; its index, or -1 when full. */
    public int addItemStack(ItemStack stack) {
        for (int i = 0; i < stacks.size(); ++i) {
            if (stacks.get(i).isEmpty()) {
                setInventorySlotContents(i, stack);
                return i;
            }
        }
        return -1;
    }
}

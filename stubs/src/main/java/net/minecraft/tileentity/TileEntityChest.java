// Stand-in for the host's API (written from the project's callers): net.minecraft.tileentity.TileEntityChest.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class TileEntityChest extends TileEntityLockableLoot implements net.minecraft.util.ITickable {
    private NonNullList<ItemStack> chestContents = NonNullList.withSize(27, ItemStack.EMPTY);
    /**
     * Nothing in this stub raises or lowers this count, unlike Minecraft, whose chest changes it
     * in openInventory and closeInventory.
     */
    public int numPlayersUsing;

    @Override protected NonNullList<ItemStack> getItems() { return chestContents; }
    @Override protected String getDefaultName() { return "container.chest"; }
}
